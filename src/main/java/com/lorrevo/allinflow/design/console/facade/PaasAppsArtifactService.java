/*
 * Feign client for PaasAppsArtifactDTO records on allinflow-console. It extends the BaseService
 * operations with two explicitly mapped POST calls, a list query and a conditional delete, and
 * each call sends the DTO as its request body.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsArtifactDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@FeignClient(value = "allinflow-console",contextId = "PaasAppsArtifactService", path = "/allinflow-console/")
public interface PaasAppsArtifactService extends BaseService<PaasAppsArtifactDTO> {
    /**
     * The response is decoded into a list of whole PaasAppsArtifactDTO objects, not plain strings,
     * so callers read the values they need from DTO fields.
     */
    @RequestMapping(value = "/client/PaasAppsArtifactService/queryAppNameList", method = RequestMethod.POST)
    @ResponseBody
    List<PaasAppsArtifactDTO> queryAppNameList(@RequestBody PaasAppsArtifactDTO paasAppsArtifactDTO);
    /**
     * Returns a primitive int decoded from the response. The posted DTO's fields serve as the
     * delete condition.
     */
    @RequestMapping(value = "/client/PaasAppsArtifactService/deleteByCond", method = RequestMethod.POST)
    @ResponseBody
    int deleteByCond(@RequestBody PaasAppsArtifactDTO paasAppsArtifactDTO);
}
