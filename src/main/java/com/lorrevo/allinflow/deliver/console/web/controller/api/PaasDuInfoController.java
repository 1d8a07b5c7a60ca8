/*
 * Exposes query, paged relation, summary and CRUD endpoints for DU records, each passing to the
 * PaasDuInfoService returned by BaseController's getService(). The paged relation and summary
 * endpoints copy the total from the request object onto the response after the service call.
 * Insert fills in the creator and creation time before saving.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PaasDuInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasDuInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasDuModuleDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasDuSysinfoDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/")
public class PaasDuInfoController extends BaseController<PaasDuInfoDTO, PaasDuInfoService> {

    /**
     * Unlike the other paged queries, no total is copied onto the response here.
     */
    @RequestMapping(value = "/api/paas/du/infos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasDuInfoDTO>> queryPaasDuInfoAll(PaasDuInfoDTO vo) {
        List<PaasDuInfoDTO> outputVo = getService().queryListByPage(vo);
        return getResponseData(outputVo);

    }

    /**
     * The total is read from vo after the query, so it is only correct if the service set it on
     * this same object. Reading it before the call would miss that value.
     */
    @RequestMapping(value = "/api/paas/du/info/rl/modules", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map>> queryRelationModuleListByPage(PaasDuModuleDTO vo) {
        List<Map> outputVo = getService().queryRelationModuleListByPage(vo);
        ResponseData<List<Map>> returnObj = getResponseData(outputVo);
        returnObj.setTotal(vo.getTotal());
        return returnObj;
    }

    @RequestMapping(value = "/api/paas/du/info/rl/sysinfos", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map>> queryRelationSysListByPage(PaasDuSysinfoDTO vo) {
        List<Map> outputVo = getService().queryRelationSysListByPage(vo);
        ResponseData<List<Map>> returnObj = getResponseData(outputVo);
        returnObj.setTotal(vo.getTotal());
        return returnObj;
    }

    @RequestMapping(value = "/api/paas/du/info/{paasDuId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasDuInfoDTO> queryByPk(@PathVariable("paasDuId") String paasDuId) {
        PaasDuInfoDTO inVo = new PaasDuInfoDTO();
        inVo.setPaasDuId(paasDuId);
        PaasDuInfoDTO outputVo = (PaasDuInfoDTO) getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * The record to delete comes from the request body rather than the path. The service's
     * returned count is passed back unchanged.
     */
    @RequestMapping(value = "/api/paas/du/info", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasDuInfoDTO inPaasDuInfoVo) {
        int outputVo = getService().deleteByPk(inPaasDuInfoVo);
        return getResponseData(outputVo);
    }

    @RequestMapping(value = "/api/paas/du/info", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasDuInfoDTO inPaasDuInfoVo) {
        int outputVo = getService().updateByPk(inPaasDuInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * setUserInfoToVO must run first, because createUser is copied from the loginUserId it fills
     * in. The creation time comes from CurrentDateUtil rather than the request.
     */
    @RequestMapping(value = "/api/paas/du/info", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasDuInfo(@RequestBody PaasDuInfoDTO inPaasDuInfoVo) {
        setUserInfoToVO(inPaasDuInfoVo);
        inPaasDuInfoVo.setCreateUser(inPaasDuInfoVo.getLoginUserId());
        inPaasDuInfoVo.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        int outputVo = getService().insert(inPaasDuInfoVo);
        return getResponseData(outputVo);
    }

    /**
     * Uses the same pattern as the relation queries: the total is copied from vo after the service
     * has run.
     */
    @RequestMapping(value = "/api/paas/du/info/summary", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<Map>> queryDuSummary(PaasDuSysinfoDTO vo) {
        List<Map> outputVo = getService().queryDuSummary(vo);
        ResponseData<List<Map>> returnObj = getResponseData(outputVo);
        returnObj.setTotal(vo.getTotal());
        return returnObj;

    }



}
