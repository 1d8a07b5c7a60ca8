/*
 * Provides CRUD endpoints for adapter-app records, each delegating to the PaasAdapterAppService
 * obtained from BaseController and wrapping results with getResponseData. Writes follow a fixed
 * order: setUserInfoToVO first, then audit fields filled from the DTO's login user id and the
 * current time from CurrentDateUtil, and only then the service call. As a result, the stored user
 * and time come from the server, not from the request. Reads and deletes pass keys through without
 * touching audit fields.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasAdapterAppService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAdapterAppDTO;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;
import com.lorrevo.framework.beans.core.util.UUIDUtil;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 *外接系统接口相关信息
 *
 */
    @RestController
    @RequestMapping("/")
public class PaasAdapterAppController extends BaseController<PaasAdapterAppDTO, PaasAdapterAppService> {

    @RequestMapping(value = "/api/paas/adapter/apps", method = RequestMethod.POST)
    @ResponseBody
   public ResponseData<List<PaasAdapterAppDTO>> queryPaasAdapterAppAll(PaasAdapterAppDTO dto) {
        List<PaasAdapterAppDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }
    /**
     *
     * 查询单条记录
     *
     * @param adapterId
     * @return PaasAdapterAppDTO
     */
    @RequestMapping(value = "/api/paas/adapter/app/{adapterId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasAdapterAppDTO> queryByPk(@PathVariable("adapterId") String adapterId) {
        // Builds a fresh DTO holding only the path's adapterId, so the service sees no other
        // criteria.
        PaasAdapterAppDTO inVo = new PaasAdapterAppDTO();
        inVo.setAdapterId(adapterId);
        PaasAdapterAppDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     *
     * 根据主键删除
     *
     * @param inPaasAdapterAppDTO 按键条件
     * @return 数值结果
     */
    @RequestMapping(value = "/api/paas/adapter/app", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasAdapterAppDTO inPaasAdapterAppDTO) {
        int outputVo = getService().deleteByPk(inPaasAdapterAppDTO);
        return getResponseData(outputVo);
    }

    /**
     *
     * 根据主键更新
     *
     * @param inPaasAdapterAppDTO  更新内容
     * @return 数值结果
     */
    @RequestMapping(value = "/api/paas/adapter/app", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasAdapterAppDTO inPaasAdapterAppDTO) {
        // 设置用户登入信息
        setUserInfoToVO(inPaasAdapterAppDTO);
        // 设置最后修改时间
        inPaasAdapterAppDTO.setLastModifyTime(CurrentDateUtil.getTodayDateEx2());
        // 设置最后修改人
        inPaasAdapterAppDTO.setLastModifyUser(inPaasAdapterAppDTO.getLoginUserId());
        int outputVo = getService().updateByPk(inPaasAdapterAppDTO);
        return getResponseData(outputVo);
    }

    /**
     * 新增1条记录
     *
     * @return 数值结果
     */
    @RequestMapping(value = "/api/paas/adapter/app", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasAdapterApp(@RequestBody PaasAdapterAppDTO inPaasAdapterAppDTO) {
        // Must run before the getLoginUserId calls below, since whatever login user it places on
        // the DTO is what they copy into the create and modify fields.
        setUserInfoToVO(inPaasAdapterAppDTO);
        inPaasAdapterAppDTO.setCreateTime(CurrentDateUtil.getTodayDateEx2());
        inPaasAdapterAppDTO.setCreateUser( inPaasAdapterAppDTO.getLoginUserId());
        // Reuses the create time instead of reading the clock again, so a new record starts with
        // identical create and last-modify stamps.
        inPaasAdapterAppDTO.setLastModifyTime(inPaasAdapterAppDTO.getCreateTime());
        inPaasAdapterAppDTO.setLastModifyUser(inPaasAdapterAppDTO.getLoginUserId());
        // isBlank treats null, empty and whitespace-only ids alike, so only those get a generated
        // short UUID; a non-blank id from the caller is kept as sent.
        if(StringUtils.isBlank(inPaasAdapterAppDTO.getAdapterId())){
            inPaasAdapterAppDTO.setAdapterId(UUIDUtil.getShortUUID());
        }
	    int outputVo = getService().insert(inPaasAdapterAppDTO);
        return getResponseData(outputVo);
    }

}
