/*
 * Exposes HTTP endpoints for template actions keyed by appTemplateId and actionId. Reads and
 * deletes pass the DTO straight to the service. Update and insert first call setUserInfoToVO, then
 * stamp audit fields from the login user id and CurrentDateUtil.getTodayDateEx2(). Every result is
 * wrapped with getResponseData.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasTemplateActionService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateActionDTO;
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

@RestController
@RequestMapping("/")
public class PaasTemplateActionController extends BaseController<PaasTemplateActionDTO, PaasTemplateActionService> {

    /**
     * 查询所有 model
     *
     * @param vo
     * @return
     */
    @RequestMapping(value = "/api/paas/template/actions", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasTemplateActionDTO>> queryPaasTemplateActionAll(PaasTemplateActionDTO vo) {
        // The filter binds from request parameters, since there is no @RequestBody.
        List<PaasTemplateActionDTO> outputVo = getService().queryListByPage(vo);
        return getResponseData(outputVo);
    }

    /**
     *  根据模版ID及动作ID查询
     * @param appTemplateId
     * @param actionId
     * @return
     */
    @RequestMapping(value = "/api/paas/template/action/{appTemplateId}/{actionId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasTemplateActionDTO> queryByPk(@PathVariable("appTemplateId") String appTemplateId, @PathVariable("actionId") String actionId) {
        // Both key parts come from the path and are the only fields set for the lookup.
        PaasTemplateActionDTO inVo = new PaasTemplateActionDTO();
        inVo.setAppTemplateId(appTemplateId);
        inVo.setActionId(actionId);
        PaasTemplateActionDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 删除
     *
     * @param inPaasTemplateActionVo
     * @return
     */
    @RequestMapping(value = "/api/paas/template/action", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasTemplateActionDTO inPaasTemplateActionVo) {
        // The body must carry both key fields; delete sets no audit fields.
        int outputVo = getService().deleteByPk(inPaasTemplateActionVo);
        return getResponseData(outputVo);
    }

    /**
     * 更新
     *
     * @param inPaasTemplateActionVo
     * @return
     */
    @RequestMapping(value = "/api/paas/template/action", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasTemplateActionDTO inPaasTemplateActionVo) {
        // setUserInfoToVO runs first because the next line reads getLoginUserId from the DTO; the
        // create fields are left as the client sent them.
        setUserInfoToVO(inPaasTemplateActionVo);
        inPaasTemplateActionVo.setLastUpdateUser(inPaasTemplateActionVo.getLoginUserId());
        inPaasTemplateActionVo.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = getService().updateByPk(inPaasTemplateActionVo);
        return getResponseData(outputVo);
    }

    /**
     * 插入
     *
     * @param inPaasTemplateActionVo
     * @return
     */
    @RequestMapping(value = "/api/paas/template/action", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasTemplateAction(@RequestBody PaasTemplateActionDTO inPaasTemplateActionVo) {
        // Same order as in update: the login user id must be on the DTO before it is copied into
        // the creator and updater fields.
        setUserInfoToVO(inPaasTemplateActionVo);
        inPaasTemplateActionVo.setCreateUser(inPaasTemplateActionVo.getLoginUserId());
        inPaasTemplateActionVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        inPaasTemplateActionVo.setLastUpdateUser(inPaasTemplateActionVo.getLoginUserId());
        // lastUpdateTime copies createTime instead of reading the clock again, so a new row starts
        // with both timestamps equal.
        inPaasTemplateActionVo.setLastUpdateTime(inPaasTemplateActionVo.getCreateTime());
        int outputVo = getService().insert(inPaasTemplateActionVo);
        return getResponseData(outputVo);
    }
}
