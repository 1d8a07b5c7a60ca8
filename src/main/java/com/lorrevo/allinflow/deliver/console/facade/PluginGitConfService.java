package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PluginGitConfDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * GIT代码拉取插件();
 *
 */
@FeignClient(value = "allinflow-console",contextId = "PluginGitConfService", path = "/allinflow-console/")
public interface PluginGitConfService extends BaseService<PluginGitConfDTO> {

}
