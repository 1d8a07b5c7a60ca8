/*
 * Declares an OpenFeign client for allinflow-console that offers only the BaseService operations,
 * typed to PaasAppsRelationDTO.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsRelationDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(contextId = "PaasAppsRelationService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasAppsRelationService extends BaseService<PaasAppsRelationDTO> {

}
