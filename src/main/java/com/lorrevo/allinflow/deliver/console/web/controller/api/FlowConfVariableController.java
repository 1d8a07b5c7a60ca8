/*
 * Serves REST endpoints for the flow-definition global variable parameter records, keyed by taskId
 * and paramCode together. Every handler hands its input to the FlowConfVariableService returned by
 * the inherited getService(), then wraps the result into a ResponseData with the inherited
 * getResponseData. The controller keeps no state of its own. Insert, update and delete share one
 * path and differ only by HTTP method.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.FlowConfVariableService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfVariableDTO;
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
 * 流程定义-全局变量参数表
 * </p>
 *
 */
@RestController
@RequestMapping("/")
public class FlowConfVariableController extends BaseController<FlowConfVariableDTO, FlowConfVariableService> {
    /**
     * <p>
     * 流程定义-全局变量参数表 -- 查询分页
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/conf/variables", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<FlowConfVariableDTO>> queryFlowConfVariableAll(FlowConfVariableDTO dto) {
        // With no @RequestBody, Spring binds dto from request parameters (query string or form
        // fields), not a JSON body, despite the POST method; paging itself happens in the
        // service's queryListByPage.
        List<FlowConfVariableDTO> outputVo = getService().queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * <p>
     * 流程定义-全局变量参数表 -- 查询
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/conf/variable/{taskId}/{paramCode}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<FlowConfVariableDTO> queryByPk(@PathVariable("taskId") String taskId,@PathVariable("paramCode") String paramCode) {
        // Builds the key from the two path segments in order: the first is taskId, the second is
        // paramCode. Every other field stays at its default.
        FlowConfVariableDTO inVo = new FlowConfVariableDTO();
        inVo.setTaskId(taskId);
        inVo.setParamCode(paramCode);
        FlowConfVariableDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * <p>
     * 流程定义-全局变量参数表 -- 删除（根据主键）
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/conf/variable", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody FlowConfVariableDTO inFlowConfVariableDTO) {
        // The full JSON body is passed to the service, which picks the row to delete; the int it
        // returns is sent back as is.
        int outputVo = getService().deleteByPk(inFlowConfVariableDTO);
        return getResponseData(outputVo);
    }

    /**
     * <p>
     * 流程定义-全局变量参数表 -- 修改
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/conf/variable", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody FlowConfVariableDTO inFlowConfVariableDTO) {
        int outputVo = getService().updateByPk(inFlowConfVariableDTO);
        return getResponseData(outputVo);
    }

    /**
     * POST on the singular path inserts, while POST on the plural path lists, so the two must not
     * be swapped.
     */
    @RequestMapping(value = "/api/flow/conf/variable", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertFlowConfVariable(@RequestBody FlowConfVariableDTO inFlowConfVariableDTO) {
        int outputVo = getService().insert(inFlowConfVariableDTO);
        return getResponseData(outputVo);
    }

}
