/*
 * Declares an OpenFeign client. Spring builds a proxy whose method calls become HTTP requests to
 * the service registered as allinflow-console, each URL made from the /allinflow-console/ prefix
 * plus the method's mapping. The shared entity operations come from BaseService typed on
 * PaasEnvParamDTO, and the methods here add environment-parameter calls. POST methods send the DTO
 * as the JSON request body, while GET methods send paramCode and envId as query parameters. The
 * two queryEnvParamByCodeReturnValue overloads map to different paths (queryPaasEnv… versus
 * queryEnv…), so the overload a caller picks decides which endpoint is hit.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvParamDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 环境参数配置表();
 *
 */
@FeignClient(value = "allinflow-console",contextId = "PaasEnvParamService", path = "/allinflow-console/")
public interface PaasEnvParamService extends BaseService<PaasEnvParamDTO> {
    /**
     * Sends the whole DTO as the POST body and puts nothing in the URL, so the server reads the
     * fields it filters on from the DTO.
     */
    @RequestMapping(value = "/client/PaasEnvParamService/deleteByEnvId",method = RequestMethod.POST)
    @ResponseBody
    Integer deleteByEnvId(@RequestBody PaasEnvParamDTO paasEnvParamDTO);

    /**
     * Uses the same body convention as deleteByEnvId, and the list is decoded from the JSON array
     * the endpoint returns.
     */
    @RequestMapping(value = "/client/PaasEnvParamService/queryParamGroup",method = RequestMethod.POST)
    @ResponseBody
    List<PaasEnvParamDTO> queryParamGroup(@RequestBody PaasEnvParamDTO paasEnvParamDTO);

    /**
     * 根据参数code查询参数值
     * @param paramCode
     * @return
     */
    @RequestMapping(value = "/client/PaasEnvParamService/queryPaasEnvParamByCodeReturnValue",method = RequestMethod.GET)
    @ResponseBody
    PaasEnvParamDTO queryEnvParamByCodeReturnValue(@RequestParam("paramCode") String paramCode);

    /**
     * 根据参数code查询参数值
     * @param paramCode
     * @return
     */
    @RequestMapping(value = "/client/PaasEnvParamService/queryEnvParamByCodeReturnString",method = RequestMethod.GET)
    @ResponseBody
    String queryEnvParamByCodeReturnString(@RequestParam("paramCode") String paramCode);

    /**
     * 根据参数code查询参数值
     * @param paramCode
     * @param envId
     * @return
     */
    @RequestMapping(value = "/client/PaasEnvParamService/queryEnvParamByCodeReturnValue",method = RequestMethod.GET)
    @ResponseBody
    PaasEnvParamDTO queryEnvParamByCodeReturnValue(@RequestParam("paramCode") String paramCode, @RequestParam("envId") String envId);

}
