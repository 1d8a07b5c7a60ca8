package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PluginMavenConfDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * MAVEN构建插件();
 *
 */
@FeignClient(value = "allinflow-console",contextId = "PluginMavenConfService", path = "/allinflow-console/")
public interface PluginMavenConfService extends BaseService<PluginMavenConfDTO> {

}
