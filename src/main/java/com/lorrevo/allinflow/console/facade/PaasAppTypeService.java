/*
 * Declares a Feign client for the `allinflow-console` service with two POST calls. Each sends a
 * `PaasAppsInfoDTO` as the request body: one deletes the app info, the other asks the service to
 * generate its code.
 */
package com.lorrevo.allinflow.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@FeignClient(contextId = "PaasAppTypeService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasAppTypeService {

    /**
     * The path is appended to the client base path, so the request goes to
     * `/allinflow-console/client/PaasAppTypeService/deletePaasAppsInfo`; the service's Integer
     * reply is returned as is.
     */
    @RequestMapping(value = "/client/PaasAppTypeService/deletePaasAppsInfo", method = RequestMethod.POST)
    @ResponseBody
    Integer deletePaasAppsInfo(@RequestBody PaasAppsInfoDTO paasAppsInfoDTO);

    /**
     * The DTO is serialized as the request body, and the remote Boolean reply is passed straight
     * back to the caller.
     */
    @RequestMapping(value = "/client/PaasAppTypeService/genPaasAppsCode", method = RequestMethod.POST)
    @ResponseBody
    Boolean genPaasAppsCode(@RequestBody PaasAppsInfoDTO paasAppsInfoDTO);
}
