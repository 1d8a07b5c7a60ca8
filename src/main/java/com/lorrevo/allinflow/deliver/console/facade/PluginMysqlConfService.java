package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PluginMysqlConfDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * MYSQL脚本执行插件();
 *
 */
@FeignClient(value = "allinflow-console",contextId = "PluginMysqlConfService", path = "/allinflow-console/")
public interface PluginMysqlConfService extends BaseService<PluginMysqlConfDTO> {

}
