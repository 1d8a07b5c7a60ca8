/*
 * Feign client for PaasAppsParamDTO records on allinflow-console that adds an app-scoped delete to
 * the BaseService operations.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsParamDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(contextId = "PaasAppsParamService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasAppsParamService extends BaseService<PaasAppsParamDTO> {
    /**
     * Takes the whole DTO as the criterion and returns an int.
     */
    int deleteByAppId(PaasAppsParamDTO paasAppsParamDTO);
}
