/*
 * Serves REST endpoints for the flow-navigation node log archive records, keyed by taskId and
 * batchSerialNo together. Each handler hands its input to the FlowHistNodeService returned by the
 * inherited getService(), then wraps the result into a ResponseData with the inherited
 * getResponseData. The controller holds no state. Insert, update and delete share one path and
 * differ only by HTTP method.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.FlowHistNodeService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowHistNodeDTO;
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
 * 流程导航-节点日志归档表
 * </p>
 *
 */
@RestController
@RequestMapping("/")
public class FlowHistNodeController extends BaseController<FlowHistNodeDTO, FlowHistNodeService> {
    /**
     * <p>
     * 流程导航-节点日志归档表 -- 查询分页
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/hist/nodes", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<FlowHistNodeDTO>> queryFlowHistNodeAll(FlowHistNodeDTO dto) {
        // The dto has no @RequestBody, so Spring fills it from request parameters (query string or
        // form fields), not a JSON body, although the endpoint is POST; paging is done by the
        // service's queryListByPage.
        List<FlowHistNodeDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * <p>
     * 流程导航-节点日志归档表 -- 查询
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/hist/node/{taskId}/{batchSerialNo}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<FlowHistNodeDTO> queryByPk(@PathVariable("taskId") String taskId,@PathVariable("batchSerialNo") String batchSerialNo) {
        // The path gives taskId first and batchSerialNo second, the reverse of the master
        // controller's single-key form. Only these two fields are set before the lookup.
        FlowHistNodeDTO inVo = new FlowHistNodeDTO();
        inVo.setTaskId(taskId);
        inVo.setBatchSerialNo(batchSerialNo);
        FlowHistNodeDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * <p>
     * 流程导航-节点日志归档表 -- 删除（根据主键）
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/hist/node", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody FlowHistNodeDTO inFlowHistNodeDTO) {
        // Passes the whole JSON body to the service, which chooses the row from its fields; the
        // int result is returned inside the response unchanged.
        int outputVo = getService().deleteByPk(inFlowHistNodeDTO);
        return getResponseData(outputVo);
    }

    /**
     * <p>
     * 流程导航-节点日志归档表 -- 修改
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/hist/node", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody FlowHistNodeDTO inFlowHistNodeDTO) {
        int outputVo = getService().updateByPk(inFlowHistNodeDTO);
        return getResponseData(outputVo);
    }

    /**
     * POST here inserts a record, whereas POST on the plural /nodes path lists them.
     */
    @RequestMapping(value = "/api/flow/hist/node", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertFlowHistNode(@RequestBody FlowHistNodeDTO inFlowHistNodeDTO) {
        int outputVo = getService().insert(inFlowHistNodeDTO);
        return getResponseData(outputVo);
    }

}
