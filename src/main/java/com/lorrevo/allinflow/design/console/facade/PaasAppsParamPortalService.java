/*
 * Feign client on allinflow-console that does not extend BaseService. It returns application
 * parameters as loose String-to-Object maps rather than typed DTOs.
 */
package com.lorrevo.allinflow.design.console.facade;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@FeignClient(contextId = "PaasAppsParamPortalService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasAppsParamPortalService {
    /**
     * Maps to a path under PaasAppsParamService, not one named after this interface. appId and
     * envId are sent as request parameters on a POST with no body.
     */
    @RequestMapping(value = "/client/PaasAppsParamService/queryAppParamMap", method = RequestMethod.POST)
    @ResponseBody
    Map<String, Object> queryAppParamMap(@RequestParam("appId")String appId, @RequestParam("envId")String envId);

    /**
     * Takes two plain strings, parameter first and then appId, and returns an untyped map.
     */
    Map<String, Object> loadEcsParam(String parameter, String appId);
}
