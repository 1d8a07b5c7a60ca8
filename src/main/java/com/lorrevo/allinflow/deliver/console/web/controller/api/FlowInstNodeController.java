/*
 * Exposes REST endpoints for flow-instance node records, keyed by batchSerialNo plus taskId,
 * delegating to the service from getService(). Plain queries, delete, update and insert pass their
 * input through and wrap the result with getResponseData. The tree query instead returns the
 * service's list bare. Hang-up, release and skip each build a fresh DTO holding only the key and a
 * taskInterveneState code, then call updateByPk. Skip first checks the node's configuration
 * through the injected FlowConfNodeService and refuses unless its skip tactic allows it.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.FlowConfNodeService;
import com.lorrevo.allinflow.deliver.console.facade.FlowInstNodeService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfNodeDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstNodeDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstNodeTreeDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;
import com.lorrevo.framework.beans.web.controller.BaseController;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 流程实例节点控制类
 * </p>
 */
@RestController
@RequestMapping("/")
public class FlowInstNodeController extends BaseController<FlowInstNodeDTO, FlowInstNodeService> {
    /**
     * 流程实例节点分页查询
     */
    @RequestMapping(value = "/api/flow/inst/nodes", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<FlowInstNodeDTO>> queryFlowInstNodeAll(FlowInstNodeDTO dto) {
        // Paged query; the DTO is bound from request parameters, as in the unpaged queryList
        // below.
        List<FlowInstNodeDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * 流程实例节点列表查询
     */
    @RequestMapping(value = "/api/flow/inst/nodes/list", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<FlowInstNodeDTO>> queryList(FlowInstNodeDTO dto) {
        // Same binding as the paged query but calls the service's unpaged queryList.
        List<FlowInstNodeDTO> outputVo = getService().queryList(dto);
        return getResponseData(outputVo);
    }

    /**
     * 流程实例节点详细查询
     */
    @RequestMapping(value = "/api/flow/inst/node/{batchSerialNo}/{taskId}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<FlowInstNodeDTO> queryByPk(@PathVariable("batchSerialNo") String batchSerialNo, @PathVariable("taskId") String taskId) {
        // The node key is composite: both path segments are copied into the DTO before lookup.
        FlowInstNodeDTO inVo = new FlowInstNodeDTO();
        inVo.setBatchSerialNo(batchSerialNo);
        inVo.setTaskId(taskId);
        FlowInstNodeDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * 流程实例节点删除
     */
    @RequestMapping(value = "/api/flow/inst/node", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody FlowInstNodeDTO inFlowInstNodeDTO) {
        // Delete, update and insert take the JSON body as is; the key fields in it select the row.
        int outputVo = getService().deleteByPk(inFlowInstNodeDTO);
        return getResponseData(outputVo);
    }

    /**
     * 流程实例节点以主键为条件进行更新
     */
    @RequestMapping(value = "/api/flow/inst/node", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody FlowInstNodeDTO inFlowInstNodeDTO) {
        int outputVo = getService().updateByPk(inFlowInstNodeDTO);
        return getResponseData(outputVo);
    }

    /**
     * 流程实例节点新增
     */
    @RequestMapping(value = "/api/flow/inst/node", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertFlowInstNode(@RequestBody FlowInstNodeDTO inFlowInstNodeDTO) {
        int outputVo = getService().insert(inFlowInstNodeDTO);
        return getResponseData(outputVo);
    }

    /**
     * Injected config-node service, used only by skip to read a task's skip tactic.
     */
    @Autowired
    private FlowConfNodeService flowConfNodeService;

    /**
     * 流程实例节点tree查询
     */
    @RequestMapping(value = "/api/flow/inst/node/tree/{batchSerialNo}/{batchId}", method = RequestMethod.GET)
    @ResponseBody
    public List<FlowInstNodeTreeDTO> queryInstTaskTree(@PathVariable("batchSerialNo") String batchSerialNo, @PathVariable("batchId") String batchId) {
        // The tree is selected by batchSerialNo and batchId, not by taskId.
        FlowInstNodeDTO inVo = new FlowInstNodeDTO();
        inVo.setBatchSerialNo(batchSerialNo);
        inVo.setBatchId(batchId);
        // Returned without a ResponseData wrapper, unlike every other endpoint here, so callers
        // receive the raw list.
        List<FlowInstNodeTreeDTO> outputVo = getService().queryFlowInstNodeTree(inVo);
        return outputVo;
    }

    /**
     * 流程节点挂起
     */
    @RequestMapping(value = "/api/flow/hist/nodeangup", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> hangUp(@RequestBody FlowInstNodeDTO inFlowInstNodeVo) {
        // A new DTO is built so only batchSerialNo, taskId and the state reach updateByPk. Any
        // other fields in the request body are dropped.
        FlowInstNodeDTO updateParam = new FlowInstNodeDTO();
        updateParam.setBatchSerialNo(inFlowInstNodeVo.getBatchSerialNo());
        updateParam.setTaskId(inFlowInstNodeVo.getTaskId());
        // Hang-up writes state "2"; release below writes "0" and skip writes "1".
        updateParam.setTaskInterveneState("2");
        int outputVo = getService().updateByPk(updateParam);
        return getResponseData(outputVo);
    }

    /**
     * 流程节点解除挂起
     */
    @RequestMapping(value = "/api/flow/hist/nodeangdown", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> hangDown(@RequestBody FlowInstNodeDTO inFlowInstNodeVo) {
        // Release mirrors hang-up with the same key-only DTO, writing state "0".
        FlowInstNodeDTO updateParam = new FlowInstNodeDTO();
        updateParam.setBatchSerialNo(inFlowInstNodeVo.getBatchSerialNo());
        updateParam.setTaskId(inFlowInstNodeVo.getTaskId());
        updateParam.setTaskInterveneState("0");
        int outputVo = getService().updateByPk(updateParam);
        return getResponseData(outputVo);
    }

    /**
     * 流程节点置过
     */
    @RequestMapping(value = "/api/flow/inst/node/skip", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> skip(@RequestBody FlowInstNodeDTO inFlowInstNodeVo) {
        // The configuration is looked up by taskId alone; batchSerialNo plays no part in this
        // check.
        FlowConfNodeDTO params = new FlowConfNodeDTO();
        params.setTaskId(inFlowInstNodeVo.getTaskId());
        FlowConfNodeDTO configVO = flowConfNodeService.queryByPk(params);
        ResponseData<Integer> data = null;
        // Skipping proceeds only when a configuration exists, its tactic is non-empty and it is
        // not "2". For example, tactic "1" leads to an update to state "1". A missing
        // configuration, a null or empty tactic, or "2" all fall to the refusal branch.
        if (configVO != null && StringUtils.isNotEmpty(configVO.getTaskSkipTactic()) && !configVO.getTaskSkipTactic().equals("2")) {
            FlowInstNodeDTO updateParam = new FlowInstNodeDTO();
            updateParam.setBatchSerialNo(inFlowInstNodeVo.getBatchSerialNo());
            updateParam.setTaskId(inFlowInstNodeVo.getTaskId());
            updateParam.setTaskInterveneState("1");
            int outputVo = getService().updateByPk(updateParam);
            data = getResponseData(outputVo);
        } else {
            // On refusal no update runs; the response carries -1 as its data plus a message saying
            // the task may not be skipped.
            data = getResponseData(-1);
            data.setMessage("该任务不允许置过！");
        }
        return data;
    }

}
