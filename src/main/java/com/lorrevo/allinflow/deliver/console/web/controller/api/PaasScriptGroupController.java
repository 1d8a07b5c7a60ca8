/*
 * Exposes the script group service over HTTP, passing each request's DTO or path key to the
 * service and wrapping the result in ResponseData. Update and insert stamp audit fields on the
 * incoming DTO before the service call, and they read the login user ID only after setUserInfoToVO
 * has run on that DTO.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PaasScriptGroupService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasScriptGroupDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Paas脚本组管理表
 */
@RestController
@RequestMapping("/")
public class PaasScriptGroupController extends BaseController<PaasScriptGroupDTO, PaasScriptGroupService> {

    /**
     * 分页查询
     */
    @RequestMapping(value = "/api/paas/script/groups", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasScriptGroupDTO>> queryPaasScriptGroupAll(PaasScriptGroupDTO dto) {
        // Without @RequestBody the DTO is filled from request parameters, so paging and filter
        // values are sent as query or form fields.
        List<PaasScriptGroupDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/script/group/{scriptGroupCode}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasScriptGroupDTO> queryByPk(@PathVariable("scriptGroupCode") String scriptGroupCode) {
        // The lookup DTO carries only scriptGroupCode from the path.
        PaasScriptGroupDTO inVo = new PaasScriptGroupDTO();
        inVo.setScriptGroupCode(scriptGroupCode);
        PaasScriptGroupDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/script/group", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasScriptGroupDTO inPaasScriptGroupDTO) {
        // The body DTO goes to the service unchanged; delete sets no audit fields.
        int outputVo = getService().deleteByPk(inPaasScriptGroupDTO);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/script/group", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasScriptGroupDTO inPaasScriptGroupDTO) {
        setUserInfoToVO(inPaasScriptGroupDTO);
        // Read after setUserInfoToVO, so it reflects what that call put on the DTO.
        String userId = inPaasScriptGroupDTO.getLoginUserId();
        String now = CurrentDateUtil.getTodayDateEx2();
        inPaasScriptGroupDTO.setUpdateUser(userId);
        inPaasScriptGroupDTO.setUpdateTime(now);
        // Create fields stay as the body sent them; only the update pair is stamped.
        int outputVo = getService().updateByPk(inPaasScriptGroupDTO);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/script/group", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasScriptGroup(@RequestBody PaasScriptGroupDTO inPaasScriptGroupDTO) {
        setUserInfoToVO(inPaasScriptGroupDTO);
        String userId = inPaasScriptGroupDTO.getLoginUserId();
        // One clock read serves all four audit fields, so a new record's create time and update
        // time are always equal.
        String now = CurrentDateUtil.getTodayDateEx2();
        inPaasScriptGroupDTO.setCreateUser(userId);
        inPaasScriptGroupDTO.setCreateTime(now);
        inPaasScriptGroupDTO.setUpdateUser(userId);
        inPaasScriptGroupDTO.setUpdateTime(now);
        int outputVo = getService().insert(inPaasScriptGroupDTO);
        return getResponseData(outputVo);
    }

}
