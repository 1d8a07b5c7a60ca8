/*
 * Provides endpoints for microservice adjustment records keyed by recordKeyid, each forwarding to
 * PaasAppsAdjustService from BaseController. Unlike the adapter and action controllers, update and
 * insert pass the request body straight to the service without setUserInfoToVO or any time
 * stamping. Audit values are therefore only what the caller sent or what the service adds. The
 * /api routes wrap results in ResponseData, while the /client route returns the raw count.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasAppsAdjustService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsAdjustDTO;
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
*微服务调整信息
*
*/
    @RestController
    @RequestMapping("/")
public class PaasAppsAdjustController extends BaseController<PaasAppsAdjustDTO, PaasAppsAdjustService> {

    @RequestMapping(value = "/api/paas/apps/adjusts", method = RequestMethod.POST)
    @ResponseBody
   public ResponseData<List<PaasAppsAdjustDTO>> queryPaasAppsAdjustAll(PaasAppsAdjustDTO vo) {
        List<PaasAppsAdjustDTO> outputVo = getService().queryListByPage(vo);
        return getResponseData(outputVo);
    }
    /**
     *
     * 查询单条记录
     *
     * @param recordKeyid
     * @return PaasAppsAdjustDTO
     */
    @RequestMapping(value = "/api/paas/apps/adjust/{recordKeyid}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasAppsAdjustDTO> queryByPk(@PathVariable("recordKeyid") String recordKeyid) {
        // Only recordKeyid is set on the new DTO, so the lookup is by that single key.
        PaasAppsAdjustDTO inVo = new PaasAppsAdjustDTO();
        inVo.setRecordKeyid(recordKeyid);
        PaasAppsAdjustDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     *
     * 根据主键删除
     *
     * @param inPaasAppsAdjustVo 按键条件
     * @return 数值结果
     */
    @RequestMapping(value = "/api/paas/apps/adjust", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasAppsAdjustDTO inPaasAppsAdjustVo) {
        int outputVo = getService().deleteByPk(inPaasAppsAdjustVo);
        return getResponseData(outputVo);
    }

    /**
     *
     * 根据主键更新
     *
     * @param inPaasAppsAdjustVo  更新内容
     * @return 数值结果
     */
    @RequestMapping(value = "/api/paas/apps/adjust", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasAppsAdjustDTO inPaasAppsAdjustVo) {
        int outputVo = getService().updateByPk(inPaasAppsAdjustVo);
        return getResponseData(outputVo);
    }

    /**
     * 新增1条记录
     *
     * @return 数值结果
     */
    @RequestMapping(value = "/api/paas/apps/adjust", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasAppsAdjust(@RequestBody PaasAppsAdjustDTO inPaasAppsAdjustVo) {
	    // No key is generated here; recordKeyid must come in the body or be assigned by the
	    // service.
	    int outputVo = getService().insert(inPaasAppsAdjustVo);
        return getResponseData(outputVo);
    }
    /**
     *
     * 根据条件删除数据
     *
     * @param param  条件参数
     * @return 数值结果
     */
    @RequestMapping(value = "/client/PaasAppsAdjustService/deleteByCond", method = RequestMethod.POST)
    @ResponseBody
    public Integer deleteByCond(@RequestBody PaasAppsAdjustDTO param){
        // Returns the bare Integer from the service rather than a ResponseData. The conditions
        // come from whichever fields the body fills, so with an almost empty body the scope of the
        // delete rests entirely on how the service treats unset fields.
        return getService().deleteByCond(param);
    }

}
