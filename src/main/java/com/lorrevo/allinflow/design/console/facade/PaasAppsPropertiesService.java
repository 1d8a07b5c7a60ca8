/*
 * Feign client for PaasAppsPropertiesDTO records on allinflow-console that adds an app-scoped
 * delete to the BaseService operations.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsPropertiesDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(contextId = "PaasAppsPropertiesService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasAppsPropertiesService extends BaseService<PaasAppsPropertiesDTO> {
    /**
     * The parameter is named paasAppsRelationDTO but is typed PaasAppsPropertiesDTO.
     */
    int deleteByAppId(PaasAppsPropertiesDTO paasAppsRelationDTO);

}
