/*
 * Serves REST endpoints for the flow-definition work-order validation plan records. Each handler
 * hands its input to the FlowConfValidateService returned by the inherited getService(), then
 * wraps the result into a ResponseData with the inherited getResponseData. Records are keyed by
 * batchId and taskId together. Besides list, lookup, delete, update and insert, two GET endpoints
 * start a validation run for a batch and report that batch's status as a Boolean. The controller
 * holds no fields of its own, so no handler depends on another having run first.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.FlowConfValidateService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfValidateDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 流程定义-工单校验计划表
 * </p>
 *
 */
@RestController
@RequestMapping("/")
public class FlowConfValidateController extends BaseController<FlowConfValidateDTO, FlowConfValidateService> {
    /**
     * <p>
     * 流程定义-工单校验计划表 -- 查询分页
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/conf/validates", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<FlowConfValidateDTO>> queryFlowConfValidateAll(FlowConfValidateDTO dto) {
        // There is no @RequestBody here, so Spring fills dto from request parameters (query string
        // or form fields), not from a JSON body, even though the method is POST; paging is left to
        // the service's queryListByPage.
        List<FlowConfValidateDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * <p>
     * 流程定义-工单校验计划表 -- 查询
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/conf/validates/list", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<FlowConfValidateDTO>> queryList(FlowConfValidateDTO dto) {
        // Binds parameters the same way as the paged endpoint but calls queryList instead, so the
        // service's unpaged query is used.
        List<FlowConfValidateDTO> outputVo = getService().queryList(dto);
        return getResponseData(outputVo);
    }

    /**
     * <p>
     * 流程定义-工单校验计划表 -- 查询
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/conf/validate/{batchId}/{taskId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<FlowConfValidateDTO> queryByPk(@PathVariable("batchId") String batchId,@PathVariable("taskId") String taskId) {
        // Only the two key fields are set on a fresh DTO, so the service lookup sees batchId and
        // taskId from the path and every other field at its default.
        FlowConfValidateDTO inVo = new FlowConfValidateDTO();
        inVo.setBatchId(batchId);
        inVo.setTaskId(taskId);
        FlowConfValidateDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * <p>
     * 流程定义-工单校验计划表 -- 删除（根据主键）
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/conf/validate", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody FlowConfValidateDTO inFlowConfValidateDTO) {
        // The whole JSON body is passed on, so the service decides which fields select the row;
        // the int it returns goes back unchanged inside the response.
        int outputVo = getService().deleteByPk(inFlowConfValidateDTO);
        return getResponseData(outputVo);
    }

    /**
     * <p>
     * 流程定义-工单校验计划表 -- 修改
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/conf/validate", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody FlowConfValidateDTO inFlowConfValidateDTO) {
        int outputVo = getService().updateByPk(inFlowConfValidateDTO);
        return getResponseData(outputVo);
    }

    /**
     * Insert shares the /api/flow/conf/validate path with DELETE and PUT, and only the HTTP method
     * tells the three apart, so changing one mapping's method can clash with another.
     */
    @RequestMapping(value = "/api/flow/conf/validate", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertFlowConfValidate(@RequestBody FlowConfValidateDTO inFlowConfValidateDTO) {
        int outputVo = getService().insert(inFlowConfValidateDTO);
        return getResponseData(outputVo);
    }

    /**
     * 执行指定批次的校验，以当前登录用户身份
     */
    @RequestMapping(value = "/api/flow/conf/validate/exec", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Boolean> validate(@RequestParam("batchId") String batchId) {
        // The user id comes from the inherited getUserInfo() at request time, not from a
        // parameter, so the run is tied to the logged-in caller. batchId is required, and Spring
        // rejects a request without it before this body runs.
        return getResponseData(getService().validate(batchId, getUserInfo().getUserId()));
    }

    /**
     * 查询指定批次的校验状态
     */
    @RequestMapping(value = "/api/flow/conf/validate/exec/stat", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<Boolean> validateStat(@RequestParam("batchId") String batchId) {
        // Only asks the service for the batch's status and passes no user, unlike the exec
        // endpoint; a missing batchId is rejected by Spring as above.
        return getResponseData(getService().validateStat(batchId));
    }
}
