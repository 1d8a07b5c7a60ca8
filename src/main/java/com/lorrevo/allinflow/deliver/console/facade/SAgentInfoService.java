/*
 * Feign client bound to allinflow-console under /allinflow-console/, typed to SAgentInfoDTO
 * through BaseService, with no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.SAgentInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "SAgentInfoService", path = "/allinflow-console/")
public interface SAgentInfoService extends BaseService<SAgentInfoDTO> {
}
