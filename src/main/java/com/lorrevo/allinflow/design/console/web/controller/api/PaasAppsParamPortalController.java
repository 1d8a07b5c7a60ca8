/*
 * Exposes one client endpoint that passes an application id and an environment id to
 * PaasAppsParamPortalService. It returns that service's parameter map as the raw response body,
 * without the ResponseData wrapper the other controllers use.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasAppsParamPortalService;
import com.lorrevo.framework.beans.web.controller.AbstractController;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PaasAppsParamPortalController extends AbstractController {


    @Autowired
    protected PaasAppsParamPortalService paasAppsParamPortalService;

    @RequestMapping(value = "/client/PaasAppsParamService/queryAppParamMap", method = RequestMethod.POST)
    @ResponseBody
    public Map<String, Object> queryAppParamMap(@RequestParam("appId") String appId, @RequestParam("envId") String envId) {
        return paasAppsParamPortalService.queryAppParamMap(appId, envId);
    }
}
