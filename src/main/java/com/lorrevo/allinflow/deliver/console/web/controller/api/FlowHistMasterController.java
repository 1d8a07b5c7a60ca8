/*
 * Serves REST endpoints for the flow-navigation batch execution master records, keyed by a single
 * batchSerialNo. Each handler hands its input to the FlowHistMasterService returned by the
 * inherited getService(), then wraps the service's answer into a ResponseData with the inherited
 * getResponseData. The controller keeps no fields, so the endpoints are independent of one
 * another. Write operations share one path and are told apart only by HTTP method.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.FlowHistMasterService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowHistMasterDTO;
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
 * <p>
 * 流程导航-批次执行主档表-流程控制表
 * </p>
 *
 */
@RestController
@RequestMapping("/")
public class FlowHistMasterController extends BaseController<FlowHistMasterDTO, FlowHistMasterService> {
    /**
     * <p>
     * 流程导航-批次执行主档表-流程控制表 -- 查询分页
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/hist/masters", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<FlowHistMasterDTO>> queryFlowHistMasterAll(FlowHistMasterDTO dto) {
        // Without @RequestBody, Spring binds dto from request parameters (query string or form
        // fields) rather than a JSON body, even on POST; the service's queryListByPage does the
        // paging.
        List<FlowHistMasterDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * <p>
     * 流程导航-批次执行主档表-流程控制表 -- 查询
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/hist/master/{batchSerialNo}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<FlowHistMasterDTO> queryByPk(@PathVariable("batchSerialNo") String batchSerialNo) {
        // Only batchSerialNo is set, so the service receives a DTO whose other fields are all at
        // their defaults.
        FlowHistMasterDTO inVo = new FlowHistMasterDTO();
        inVo.setBatchSerialNo(batchSerialNo);
        FlowHistMasterDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * <p>
     * 流程导航-批次执行主档表-流程控制表 -- 删除（根据主键）
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/hist/master", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody FlowHistMasterDTO inFlowHistMasterDTO) {
        // The JSON body goes to the service whole, and the service decides from its fields what to
        // delete; the returned int is passed back unchanged.
        int outputVo = getService().deleteByPk(inFlowHistMasterDTO);
        return getResponseData(outputVo);
    }

    /**
     * <p>
     * 流程导航-批次执行主档表-流程控制表 -- 修改
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/hist/master", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody FlowHistMasterDTO inFlowHistMasterDTO) {
        int outputVo = getService().updateByPk(inFlowHistMasterDTO);
        return getResponseData(outputVo);
    }

    /**
     * POST to this singular path inserts, while POST to the plural /masters path queries, so the
     * two mappings carry different meanings under the same method.
     */
    @RequestMapping(value = "/api/flow/hist/master", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertFlowHistMaster(@RequestBody FlowHistMasterDTO inFlowHistMasterDTO) {
        int outputVo = getService().insert(inFlowHistMasterDTO);
        return getResponseData(outputVo);
    }

}
