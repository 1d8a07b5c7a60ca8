/*
 * Feign client for PaasAppsVariablesDTO records on allinflow-console. It adds an explicitly mapped
 * conditional delete and a list query, and both take a PaasAppsVariablesDTO.
 */
package com.lorrevo.allinflow.design.console.facade;

import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsVariablesDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@FeignClient(value = "allinflow-console",contextId = "PaasAppsVariablesService", path = "/allinflow-console/")
public interface PaasAppsVariablesService extends BaseService<PaasAppsVariablesDTO> {
    /**
     * The DTO travels as the POST body and its fields form the condition. The response is decoded
     * into a primitive int.
     */
    @RequestMapping(value = "/client/PaasAppsVariablesService/deleteByCond", method = RequestMethod.POST)
    @ResponseBody
    int deleteByCond(@RequestBody PaasAppsVariablesDTO paasAppsVariablesDTO);

    /**
     * Takes the DTO as its filter and returns a list of the same type.
     */
    List<PaasAppsVariablesDTO> queryListForBusinessAppInit(PaasAppsVariablesDTO paasAppsVariablesDTO);
}
