/*
 * Exposes the PaaS environment parameter service over HTTP, and each handler passes its input
 * straight to getService(). Routes under /api wrap the result in ResponseData through
 * getResponseData, while routes under /client return the bare service value, so callers of the two
 * groups read different response shapes. Lookups are keyed by a parameter code together with an
 * environment ID, and the code-only routes leave the environment to the service. Nothing is kept
 * between calls; each handler works only on the DTO or strings of its own request.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PaasEnvParamService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvParamDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Paas环境变量表
 */
@RestController
@RequestMapping("/")
public class PaasEnvParamController extends BaseController<PaasEnvParamDTO, PaasEnvParamService> {

    /**
     * 分页查询
     */
    @RequestMapping(value = "/api/paas/env/params", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasEnvParamDTO>> queryPaasEnvParamAll(PaasEnvParamDTO dto) {
        // The DTO has no @RequestBody, so Spring binds it from request parameters or form fields
        // rather than a JSON body, and paging and filter values travel that way even though the
        // method is POST.
        List<PaasEnvParamDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/env/param/code", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<PaasEnvParamDTO> queryByPk(@RequestBody PaasEnvParamDTO inPaasEnvParamVo) {
        // Makes the same service call as the GET overload below, but the key arrives in a JSON
        // body, so any other fields sent with it reach queryByPk too.
        PaasEnvParamDTO outputVo = getService().queryByPk(inPaasEnvParamVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/env/param/{paramCode}/{envId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasEnvParamDTO> queryByPk(@PathVariable("paramCode") String paramCode, @PathVariable("envId") String envId) {
        // Builds a DTO that holds only the two path segments, for example /api/paas/env/param/A/B
        // gives paramCode A and envId B, with every other field left unset.
        PaasEnvParamDTO inVo = new PaasEnvParamDTO();
        inVo.setParamCode(paramCode);
        inVo.setEnvId(envId);
        PaasEnvParamDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/env/param", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasEnvParamDTO inPaasEnvParamDTO) {
        // The int from the service is wrapped as it is; this class neither checks nor changes it.
        int outputVo = getService().deleteByPk(inPaasEnvParamDTO);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/env/param", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasEnvParamDTO inPaasEnvParamDTO) {
        int outputVo = getService().updateByPk(inPaasEnvParamDTO);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/env/param", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasEnvParam(@RequestBody PaasEnvParamDTO inPaasEnvParamDTO) {
        int outputVo = getService().insert(inPaasEnvParamDTO);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/env/params/group", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasEnvParamDTO>> queryParamGroup(@RequestBody PaasEnvParamDTO vo) {
        List<PaasEnvParamDTO> outputVo = getService().queryParamGroup(vo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/client/PaasEnvParamService/deleteByEnvId", method = RequestMethod.POST)
    @ResponseBody
    public Integer deleteByEnvId_client(@RequestBody PaasEnvParamDTO param) {
        // Unlike the /api routes, this route returns the count raw, without a ResponseData
        // wrapper.
        return getService().deleteByEnvId(param);
    }

    @RequestMapping(value = "/client/PaasEnvParamService/queryParamGroup", method = RequestMethod.POST)
    @ResponseBody
    public List<PaasEnvParamDTO> queryParamGroup_client(@RequestBody PaasEnvParamDTO paasEnvParam) {
        return getService().queryParamGroup(paasEnvParam);
    }

    /**
     * This one-argument lookup sits at a different path from the two-argument one below, so each
     * GET reaches only one handler even though the Java method names are the same.
     */
    @RequestMapping(value = "/client/PaasEnvParamService/queryPaasEnvParamByCodeReturnValue", method = RequestMethod.GET)
    @ResponseBody
    public PaasEnvParamDTO queryEnvParamByCodeReturnValue(@RequestParam("paramCode") String paramCode) {
        return getService().queryEnvParamByCodeReturnValue(paramCode);
    }

    @RequestMapping(value = "/client/PaasEnvParamService/queryEnvParamByCodeReturnValue", method = RequestMethod.GET)
    @ResponseBody
    public PaasEnvParamDTO queryEnvParamByCodeReturnValue(@RequestParam("paramCode") String paramCode, @RequestParam("envId") String envId) {
        // @RequestParam makes both query parameters required, so a request without envId fails
        // binding before the service is called.
        return getService().queryEnvParamByCodeReturnValue(paramCode, envId);
    }

    @RequestMapping(value = "/client/PaasEnvParamService/queryEnvParamByCodeReturnString", method = RequestMethod.GET)
    @ResponseBody
    public String queryEnvParamByCodeReturnString(@RequestParam("paramCode") String paramCode) {
        // Returns a plain String body instead of a DTO.
        return getService().queryEnvParamByCodeReturnString(paramCode);
    }

}
