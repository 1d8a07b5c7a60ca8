/*
 * Feign client bound to allinflow-console under /allinflow-console/, typed to PluginHistLogDTO
 * through BaseService and declaring no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PluginHistLogDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "PluginHistLogService", path = "/allinflow-console/")
public interface PluginHistLogService extends BaseService<PluginHistLogDTO> {
}
