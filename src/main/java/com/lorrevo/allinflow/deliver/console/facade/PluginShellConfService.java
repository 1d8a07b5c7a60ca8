package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PluginShellConfDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * SHELL脚本执行插件();
 *
 */
@FeignClient(value = "allinflow-console",contextId = "PluginShellConfService", path = "/allinflow-console/")
public interface PluginShellConfService extends BaseService<PluginShellConfDTO> {

}
