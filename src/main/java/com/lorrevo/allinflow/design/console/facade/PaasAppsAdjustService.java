/*
 * Feign client for PaasAppsAdjustDTO records on allinflow-console. Besides the BaseService
 * operations, it adds a conditional delete that is explicitly mapped to a remote POST endpoint.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsAdjustDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@FeignClient(contextId = "PaasAppsAdjustService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasAppsAdjustService extends BaseService<PaasAppsAdjustDTO> {
    /**
     * The DTO is serialized into the POST body and acts as the condition. The path is resolved
     * under the client's /allinflow-console/ prefix, and a boxed Integer comes back.
     */
    @RequestMapping(value = "/client/PaasAppsAdjustService/deleteByCond", method = RequestMethod.POST)
    @ResponseBody
    Integer deleteByCond(@RequestBody PaasAppsAdjustDTO paasAppsAdjustDTO);
}
