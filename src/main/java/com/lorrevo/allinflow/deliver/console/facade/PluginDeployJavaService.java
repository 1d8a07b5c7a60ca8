package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PluginDeployJavaDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * JAVA应用发布插件();
 *
 */
@FeignClient(value = "allinflow-console",contextId = "PluginDeployJavaService", path = "/allinflow-console/")
public interface PluginDeployJavaService extends BaseService<PluginDeployJavaDTO> {

}
