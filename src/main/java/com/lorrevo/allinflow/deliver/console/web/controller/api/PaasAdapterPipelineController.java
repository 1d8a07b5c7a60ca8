/*
 * Exposes REST endpoints for pipeline template records. Each handler passes a
 * PaasAdapterPipelineDTO to the PaasAdapterPipelineService obtained from getService() in
 * BaseController, then wraps the service result with getResponseData. The plural path lists
 * records and the path with an id reads one; DELETE, PUT and POST on the singular path change data
 * and return the service's integer result. The handlers keep no state of their own, so calls can
 * arrive in any order.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.PaasAdapterPipelineService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasAdapterPipelineDTO;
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
 * 管道模板
 */
@RestController
@RequestMapping(value = "/")
public class PaasAdapterPipelineController extends BaseController<PaasAdapterPipelineDTO, PaasAdapterPipelineService> {


    /**
     * 分页查询 PaasAdapterPipeline
     *
     * @param inPaasAdapterPipelineDTO {@link PaasAdapterPipelineDTO}
     * @return {@link ResponseData} < {@link java.util.List} <{@link PaasAdapterPipelineDTO}>>
     */
    @RequestMapping(value = "/api/paas/adapter/pipelines", method = RequestMethod.POST)
    public @ResponseBody ResponseData<List<PaasAdapterPipelineDTO>> queryPaasAdapterPipelineAll(PaasAdapterPipelineDTO inPaasAdapterPipelineDTO) {
        // The DTO has no @RequestBody, so Spring binds its fields from request parameters rather
        // than from a JSON body; the same object carries both the filter and the paging values
        // into queryListByPage.
        List<PaasAdapterPipelineDTO> outputVo = getService().queryListByPage(inPaasAdapterPipelineDTO);
        return getResponseData(outputVo);
    }

    /**
     * 按主键查询 PaasAdapterPipeline
     *
     * @param pipelineTemplateId {@link String}
     * @return {@link ResponseData} < {@link PaasAdapterPipelineDTO}>>
     */
    @RequestMapping(value = "/api/paas/adapter/pipeline/{pipelineTemplateId}", method = RequestMethod.GET)
    public @ResponseBody ResponseData<PaasAdapterPipelineDTO> queryByPk(@PathVariable("pipelineTemplateId") String pipelineTemplateId){
        // Only pipelineTemplateId is set on a fresh DTO, so the service lookup is keyed on that
        // single path value and every other field keeps its default.
        PaasAdapterPipelineDTO inVo = new PaasAdapterPipelineDTO();
        inVo.setPipelineTemplateId(pipelineTemplateId);
        PaasAdapterPipelineDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 按主键删除 PaasAdapterPipeline
     *
     * @param inPaasAdapterPipelineDTO {@link PaasAdapterPipelineDTO}
     * @return {@link ResponseData} < {@link Integer}>>
     */
    @RequestMapping(value = "/api/paas/adapter/pipeline", method = RequestMethod.DELETE)
    public @ResponseBody ResponseData<Integer> deleteByPk(@RequestBody PaasAdapterPipelineDTO inPaasAdapterPipelineDTO){
        // Here the DTO comes from a JSON body, and the int returned by the service is passed to
        // the client unchanged.
        int outputVo = getService().deleteByPk(inPaasAdapterPipelineDTO);
        return getResponseData(outputVo);
    }

    /**
     * 按主键修改 PaasAdapterPipeline
     *
     * @param inPaasAdapterPipelineDTO {@link PaasAdapterPipelineDTO}
     * @return {@link ResponseData} < {@link Integer}>>
     */
    @RequestMapping(value = "/api/paas/adapter/pipeline", method = RequestMethod.PUT)
    public @ResponseBody ResponseData<Integer> updateByPk(@RequestBody PaasAdapterPipelineDTO inPaasAdapterPipelineDTO) {
        // No audit or user fields are filled in before the update, so the service receives exactly
        // what the body carries.
        int outputVo = getService().updateByPk(inPaasAdapterPipelineDTO);
        return getResponseData(outputVo);
    }

    /**
     * 插入 PaasAdapterPipeline
     *
     * @param inPaasAdapterPipelineDTO {@link PaasAdapterPipelineDTO}
     * @return {@link ResponseData} < {@link Integer}>>
     */
    @RequestMapping(value = "/api/paas/adapter/pipeline", method = RequestMethod.POST)
    public @ResponseBody ResponseData<Integer> insertPaasAdapterPipeline(@RequestBody PaasAdapterPipelineDTO inPaasAdapterPipelineDTO) {
        // The key is taken from the body as given; no id is generated here, unlike the batref and
        // du insert handlers.
        int outputVo = getService().insert(inPaasAdapterPipelineDTO);
        return getResponseData(outputVo);
    }
}
