/*
 * Exposes HTTP endpoints for records that link a subsystem to an environment, keyed by the pair
 * subsId and envId. Each method builds or binds a DTO, passes it to the service from getService()
 * and wraps the result with getResponseData. The controller fills in no fields itself, apart from
 * the two key fields in queryByPk.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasSubsEnvService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasSubsEnvDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PaasSubsEnvController extends BaseController<PaasSubsEnvDTO, PaasSubsEnvService> {

    /**
     * 查询所有 model
     *
     * @param dto
     */
    @RequestMapping(value = "/api/paas/subs/envs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasSubsEnvDTO>> queryPaasSubsEnvAll(PaasSubsEnvDTO dto) {
        // The filter binds from request parameters, since the parameter has no @RequestBody.
        List<PaasSubsEnvDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /***
     * 获取 model
     *
     * @param subsId
     * @param envId
     */
    @RequestMapping(value = "/api/paas/subs/env/{subsId}/{envId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasSubsEnvDTO> queryByPk(@PathVariable("subsId") String subsId, @PathVariable("envId") String envId) {
        // Both halves of the composite key come from the path; a request that gives only one of
        // them does not match this mapping.
        PaasSubsEnvDTO inVo = new PaasSubsEnvDTO();
        inVo.setSubsId(subsId);
        inVo.setEnvId(envId);
        PaasSubsEnvDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 删除
     *
     * @param inPaasSubsEnvDTO
     */
    @RequestMapping(value = "/api/paas/subs/env", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasSubsEnvDTO inPaasSubsEnvDTO) {
        // The body must carry both subsId and envId for the service to identify the row.
        int outputVo = getService().deleteByPk(inPaasSubsEnvDTO);
        return getResponseData(outputVo);
    }

    /**
     * 更新
     *
     * @param inPaasSubsEnvDTO
     */
    @RequestMapping(value = "/api/paas/subs/env", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasSubsEnvDTO inPaasSubsEnvDTO) {
        // Forwarded unchanged, so the client sends both key fields along with the new values.
        int outputVo = getService().updateByPk(inPaasSubsEnvDTO);
        return getResponseData(outputVo);
    }

    /**
     * 插入
     *
     * @param inPaasSubsEnvDTO
     */
    @RequestMapping(value = "/api/paas/subs/env", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasSubsEnv(@RequestBody PaasSubsEnvDTO inPaasSubsEnvDTO) {
        // The body is forwarded unchanged, so the client supplies both key fields.
        int outputVo = getService().insert(inPaasSubsEnvDTO);
        return getResponseData(outputVo);
    }
}
