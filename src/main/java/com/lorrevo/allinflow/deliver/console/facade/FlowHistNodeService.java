/*
 * Feign client bound to allinflow-console under /allinflow-console/, typed to FlowHistNodeDTO
 * through BaseService, with no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.FlowHistNodeDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "FlowHistNodeService", path = "/allinflow-console/")
public interface FlowHistNodeService extends BaseService<FlowHistNodeDTO> {
}
