/*
 * Feign client bound to allinflow-console under /allinflow-console/, typed to PluginInstLogDTO
 * through BaseService and declaring no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PluginInstLogDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "PluginInstLogService", path = "/allinflow-console/")
public interface PluginInstLogService extends BaseService<PluginInstLogDTO> {
}
