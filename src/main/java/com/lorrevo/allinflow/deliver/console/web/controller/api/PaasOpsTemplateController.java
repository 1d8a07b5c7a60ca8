/*
 * Exposes the ops template service over HTTP and wraps each service result in ResponseData. Write
 * routes stamp audit fields before handing on the DTO: insert fills both the creator and the
 * last-updater from the login user ID with the current time, while update fills only the
 * last-updater pair. The GET lookup takes its ID from the path, and a separate route returns
 * whatever queryMaxOpsTemplateId gives.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PaasOpsTemplateService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasOpsTemplateDTO;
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
 * 运维模板表
 */
@RestController
@RequestMapping("/")
public class PaasOpsTemplateController extends BaseController<PaasOpsTemplateDTO, PaasOpsTemplateService> {

    /**
     * 分页查询
     */
    @RequestMapping(value = "/api/paas/ops/templates", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasOpsTemplateDTO>> queryPaasOpsTemplateAll(PaasOpsTemplateDTO vo) {
        // The DTO has no @RequestBody, so it is bound from request parameters rather than a JSON
        // body.
        List<PaasOpsTemplateDTO> outputVo = getService().queryListByPage(vo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/ops/template/{opsTemplateId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasOpsTemplateDTO> queryByPk(@PathVariable("opsTemplateId") String opsTemplateId) {
        // Only opsTemplateId is set, so that path segment alone is the lookup key.
        PaasOpsTemplateDTO inVo = new PaasOpsTemplateDTO();
        inVo.setOpsTemplateId(opsTemplateId);
        PaasOpsTemplateDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/ops/template", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasOpsTemplateDTO inPaasOpsTemplateVo) {
        int outputVo = getService().deleteByPk(inPaasOpsTemplateVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/ops/template", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasOpsTemplateDTO inPaasOpsTemplateVo) {
        // setUserInfoToVO runs before getLoginUserId is read from the same DTO, so the stamped
        // user reflects whatever that call puts there.
        setUserInfoToVO(inPaasOpsTemplateVo);
        inPaasOpsTemplateVo.setLastUpdateUser(inPaasOpsTemplateVo.getLoginUserId());
        // Create fields are not touched here, so they reach updateByPk as sent in the request
        // body.
        inPaasOpsTemplateVo.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = getService().updateByPk(inPaasOpsTemplateVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/ops/template", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasOpsTemplate(@RequestBody PaasOpsTemplateDTO inPaasOpsTemplateVo) {
        setUserInfoToVO(inPaasOpsTemplateVo);
        inPaasOpsTemplateVo.setCreateUser(inPaasOpsTemplateVo.getLoginUserId());
        // getTodayDateEx2 is called once for each time field, so the create and last-update times
        // come from separate clock reads.
        inPaasOpsTemplateVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        inPaasOpsTemplateVo.setLastUpdateUser(inPaasOpsTemplateVo.getLoginUserId());
        inPaasOpsTemplateVo.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = getService().insert(inPaasOpsTemplateVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/ops/template/id", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<String> queryMaxOpsTemplateId() {
        // No request input is read; the string from the service goes to getResponseData unchanged.
        String outputVo = getService().queryMaxOpsTemplateId();
        return getResponseData(outputVo);
    }

}
