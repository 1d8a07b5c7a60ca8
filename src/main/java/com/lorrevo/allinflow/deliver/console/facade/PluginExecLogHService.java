package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PluginExecLogHDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 脚本流水历史表();
 *
 */
@FeignClient(value = "allinflow-console",contextId = "PluginExecLogHService", path = "/allinflow-console/")
public interface PluginExecLogHService extends BaseService<PluginExecLogHDTO> {

}
