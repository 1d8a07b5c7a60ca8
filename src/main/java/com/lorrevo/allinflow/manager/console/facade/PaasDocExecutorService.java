/*
 * Declares a Feign client for document-generation calls on allinflow-console, with no BaseService
 * operations. Each route sits under /client/PaasDocTemplateService/, so the server handler is
 * found by that path, not by this interface's name. Every argument travels as a query parameter,
 * not a body.
 */
package com.lorrevo.allinflow.manager.console.facade;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@FeignClient(contextId = "PaasDocExecutorService", path = "/allinflow-console/", name = "allinflow-console")
public interface PaasDocExecutorService {

    /**
     * Uses GET with query parameters only. Feign leaves a null optional String out of the query,
     * but the primitive useSubs is always sent, as useSubs=false when unset. docTid and userId are
     * required.
     */
    @RequestMapping(value = "/client/PaasDocTemplateService/docTemplateGenerate", method = RequestMethod.GET)
    @ResponseBody
    List<String> docTemplateGenerate(
            @RequestParam("docTid") String docTid,
            @RequestParam(value = "subsId", required = false)String subsId,
            @RequestParam(value = "appId", required=false)String appId,
            @RequestParam(value="useSubs", required=false) boolean useSubs,
            @RequestParam(value="groupName", required=false) String groupName,
            @RequestParam(value="extParms", required=false) String extParms,
            @RequestParam("userId") String userId);


    @RequestMapping(value = "/client/PaasDocTemplateService/generateDDL", method = RequestMethod.POST)
    @ResponseBody
    public String generateDDL(@RequestParam("objectId") String objectId);

    /**
     * This call and the two below take the same subsId and userId pair as query parameters and
     * return a primitive boolean.
     */
    @RequestMapping(value = "/client/PaasDocTemplateService/subsDocsInitLocalDir", method = RequestMethod.POST)
    @ResponseBody
    public boolean subsDocsInitLocalDir(@RequestParam("subsId") String subsId, @RequestParam("userId") String userId);

    @RequestMapping(value = "/client/PaasDocTemplateService/subsDocsGenerate", method = RequestMethod.POST)
    @ResponseBody
    public boolean subsDocsGenerate(@RequestParam("subsId") String subsId,  @RequestParam("userId") String userId);

    @RequestMapping(value = "/client/PaasDocTemplateService/subsDocsPush", method = RequestMethod.POST)
    @ResponseBody
    public boolean subsDocsPush(@RequestParam("subsId") String subsId,  @RequestParam("userId") String userId);
}
