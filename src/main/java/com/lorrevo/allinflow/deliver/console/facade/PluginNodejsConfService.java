package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PluginNodejsConfDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * NODEJS应用执行插件();
 *
 */
@FeignClient(value = "allinflow-console",contextId = "PluginNodejsConfService", path = "/allinflow-console/")
public interface PluginNodejsConfService extends BaseService<PluginNodejsConfDTO> {

}
