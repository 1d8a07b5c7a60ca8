package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PluginExecLogDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 脚本流水表();
 *
 */
@FeignClient(value = "allinflow-console",contextId = "PluginExecLogService", path = "/allinflow-console/")
public interface PluginExecLogService extends BaseService<PluginExecLogDTO> {

}
