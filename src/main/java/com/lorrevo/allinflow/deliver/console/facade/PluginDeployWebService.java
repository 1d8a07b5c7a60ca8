package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PluginDeployWebDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 工程发布插件();
 *
 */
@FeignClient(value = "allinflow-console",contextId = "PluginDeployWebService", path = "/allinflow-console/")
public interface PluginDeployWebService extends BaseService<PluginDeployWebDTO> {

}
