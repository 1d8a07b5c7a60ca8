/*
 * Feign client for PaasAppsActionDTO records on allinflow-console, adding one app-scoped delete to
 * the inherited BaseService operations.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsActionDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(contextId = "PaasAppsActionService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasAppsActionService extends BaseService<PaasAppsActionDTO> {
    /**
     * Takes the whole DTO rather than a bare id, and returns the remote int result.
     */
    int deleteByAppId(PaasAppsActionDTO paasAppsActionDTO);
}
