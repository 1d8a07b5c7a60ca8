/*
 * Declares a Feign HTTP client for the allinflow-console service, under the /allinflow-console/
 * prefix. It inherits BaseService's calls for PaasAppsDocumentDTO and adds a delete by condition.
 */
package com.lorrevo.allinflow.manager.console.facade;

import com.lorrevo.allinflow.manager.console.facade.dto.PaasAppsDocumentDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@FeignClient(contextId = "PaasAppsDocumentService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasAppsDocumentService extends BaseService<PaasAppsDocumentDTO>{

    /**
     * Sends the whole DTO by POST as the JSON request body. The reply is a boxed Integer, so check
     * it for null before unboxing.
     */
    @RequestMapping(value = "/client/PaasAppsDocumentService/deleteByCond", method = RequestMethod.POST)
    @ResponseBody
    Integer deleteByCond(@RequestBody PaasAppsDocumentDTO paasAppsDocumentDTO);
}
