/*
 * Provides CRUD endpoints for an app's reserved action points, keyed by the pair appId and
 * actionId, delegating to PaasAppsActionService from BaseController and wrapping each result with
 * getResponseData. Update and insert stamp LastUpdateUser and LastUpdateTime, plus CreateUser and
 * CreateTime on insert. These values come from the login user set by setUserInfoToVO and the
 * current time, overwriting whatever the request sent. Delete passes the body's key through
 * untouched.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasAppsActionService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsActionDTO;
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
*
*应用预留动作点
*
*/
    @RestController
    @RequestMapping("/")
public class PaasAppsActionController extends BaseController<PaasAppsActionDTO, PaasAppsActionService> {

    @RequestMapping(value = "/api/paas/apps/actions", method = RequestMethod.POST)
    @ResponseBody
   public ResponseData<List<PaasAppsActionDTO>> queryPaasAppsActionAll(PaasAppsActionDTO vo) {
        List<PaasAppsActionDTO> outputVo = getService().queryListByPage(vo);
        return getResponseData(outputVo);
    }
    /**
     *
     * 查询单条记录
     *
     * @param appId,actionId
     * @return PaasAppsActionDTO
     */
    @RequestMapping(value = "/api/paas/apps/action/{appId}/{actionId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasAppsActionDTO> queryByPk(@PathVariable("appId") String appId, @PathVariable("actionId") String actionId) {
        // Both path segments go into a new DTO because the key is composite; a request missing
        // either segment does not match this route.
        PaasAppsActionDTO inVo = new PaasAppsActionDTO();
        inVo.setAppId(appId);
        inVo.setActionId(actionId);
        PaasAppsActionDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     *
     * 根据主键删除
     *
     * @param inPaasAppsActionVo 按键条件
     * @return 数值结果
     */
    @RequestMapping(value = "/api/paas/apps/action", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasAppsActionDTO inPaasAppsActionVo) {
        int outputVo = getService().deleteByPk(inPaasAppsActionVo);
        return getResponseData(outputVo);
    }

    /**
     *
     * 根据主键更新
     *
     * @param inPaasAppsActionVo  更新内容
     * @return 数值结果
     */
    @RequestMapping(value = "/api/paas/apps/action", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasAppsActionDTO inPaasAppsActionVo) {
        // 设置用户登入信息
        setUserInfoToVO(inPaasAppsActionVo);
        // 设置最后修改人
        inPaasAppsActionVo.setLastUpdateUser(inPaasAppsActionVo.getLoginUserId());
        // 设置最后修改时间
        inPaasAppsActionVo.setLastUpdateTime(CurrentDateUtil.getTodayDateEx2());
        // Audit fields are set before this call, so the service receives the stamped DTO; moving
        // the call earlier would persist the caller's own values instead.
        int outputVo = getService().updateByPk(inPaasAppsActionVo);
        return getResponseData(outputVo);
    }

    /**
     * 新增1条记录
     *
     * @return 数值结果
     */
    @RequestMapping(value = "/api/paas/apps/action", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasAppsAction(@RequestBody PaasAppsActionDTO inPaasAppsActionVo) {
        // Must precede the getLoginUserId reads below; whatever login user it sets becomes both
        // creator and last updater of the new action.
        setUserInfoToVO(inPaasAppsActionVo);
        inPaasAppsActionVo.setCreateUser( inPaasAppsActionVo.getLoginUserId());
        inPaasAppsActionVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        inPaasAppsActionVo.setLastUpdateUser(inPaasAppsActionVo.getLoginUserId());
        // Copies the create time rather than reading the clock again, so the create and
        // last-update stamps of a new row are identical.
        inPaasAppsActionVo.setLastUpdateTime(inPaasAppsActionVo.getCreateTime());
	    int outputVo = getService().insert(inPaasAppsActionVo);
        return getResponseData(outputVo);
    }

}
