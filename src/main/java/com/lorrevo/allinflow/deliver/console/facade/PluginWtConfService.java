package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PluginWtConfDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * WEB应用触发构建插件();
 *
 */
@FeignClient(value = "allinflow-console",contextId = "PluginWtConfService", path = "/allinflow-console/")
public interface PluginWtConfService extends BaseService<PluginWtConfDTO> {

}
