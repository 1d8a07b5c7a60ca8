/*
 * Exposes REST endpoints for dimension and measure records keyed by appId. Each endpoint hands its
 * DTO to the PaasAppsMeasureService from getService() and wraps the result with getResponseData.
 * The list query binds its criteria from request parameters, while delete, update and insert read
 * a JSON body. The lookup by appId returns an empty DTO instead of null when nothing is found.
 */
package com.lorrevo.allinflow.design.console.web.controller.api;

import com.lorrevo.allinflow.design.console.facade.PaasAppsMeasureService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsMeasureDTO;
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
 * APP管理-》维度度量信息Controller层
 */
@RestController
@RequestMapping("/")
public class PaasAppsMeasureController extends BaseController<PaasAppsMeasureDTO, PaasAppsMeasureService> {
    /**
     * 分页查询所有数据
     *
     * @param dto 查询条件数据
     * @return 所有数据
     */
    @RequestMapping(value = "/api/paas/apps/measures", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<PaasAppsMeasureDTO>> queryPaasAppsMeasureAll(PaasAppsMeasureDTO dto) {
        // Criteria are bound from request parameters and passed to the service's paged query.
        List<PaasAppsMeasureDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键查询单条数据
     *
     * @param appId 主键ID
     * @return 单条数据
     */
    @RequestMapping(value = "/api/paas/apps/measure/{appId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<PaasAppsMeasureDTO> queryByPk(@PathVariable("appId") String appId) {
        // Only appId is set, so the service looks the record up by that key alone.
        PaasAppsMeasureDTO inVo = new PaasAppsMeasureDTO();
        inVo.setAppId(appId);
        PaasAppsMeasureDTO outputVo = getService().queryByPk(inVo);
        // When nothing matches, an empty DTO is returned instead of null, so callers always get an
        // object whose fields are all unset.
        if (outputVo == null) {
            outputVo = new PaasAppsMeasureDTO();
        }
        return getResponseData(outputVo);
    }

    /**
     * 通过主键删除单条数据
     *
     * @param inPaasAppsMeasureDTO 需要删除的数据
     * @return 成功标志
     */
    @RequestMapping(value = "/api/paas/apps/measure", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody PaasAppsMeasureDTO inPaasAppsMeasureDTO) {
        // The body goes straight to the service and must carry the appId key.
        int outputVo = getService().deleteByPk(inPaasAppsMeasureDTO);
        return getResponseData(outputVo);
    }

    /**
     * 通过主键更新单条数据
     *
     * @param inPaasAppsMeasureDTO 需要更新的数据
     * @return 成功标志
     */
    @RequestMapping(value = "/api/paas/apps/measure", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody PaasAppsMeasureDTO inPaasAppsMeasureDTO) {
        // The body is passed unchanged, with no audit fields added.
        int outputVo = getService().updateByPk(inPaasAppsMeasureDTO);
        return getResponseData(outputVo);
    }

    /**
     * 新增数据
     *
     * @param inPaasAppsMeasureDTO 需要新增的数据
     * @return 增加结果
     */
    @RequestMapping(value = "/api/paas/apps/measure", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertPaasAppsMeasure(@RequestBody PaasAppsMeasureDTO inPaasAppsMeasureDTO) {
        // The service's insert count is returned as the response data.
        int outputVo = getService().insert(inPaasAppsMeasureDTO);
        return getResponseData(outputVo);
    }
}
