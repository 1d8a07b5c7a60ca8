/*
 * Feign client for PaasAppsLayerDTO records on allinflow-console. It adds one initialisation call
 * that takes an SSubsInfoDTO rather than a layer DTO.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsLayerDTO;
import com.lorrevo.allinflow.design.console.facade.dto.SSubsInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(contextId = "PaasAppsLayerService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasAppsLayerService extends BaseService<PaasAppsLayerDTO> {
    /**
     * Posts the SSubsInfoDTO as the request body and returns a boxed Integer decoded from the
     * response.
     */
    @RequestMapping(value = "/client/PaasAppsLayerService/appLayerInit", method = RequestMethod.POST)
    Integer appLayerInit(@RequestBody SSubsInfoDTO sSubsInfoDTO);
}
