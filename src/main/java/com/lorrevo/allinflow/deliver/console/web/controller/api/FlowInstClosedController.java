/*
 * Serves REST endpoints for terminated processed-task instances, keyed by tskSeqNo. The /api
 * handlers wrap service results into a ResponseData. The /client handlers return the bare service
 * result, and the paged web query reaches the service through one of them. That web query first
 * stamps the current user's details onto the DTO, so the /client path gets user data only if its
 * caller supplies it. All work goes to the FlowInstClosedService returned by the inherited
 * getService().
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.FlowInstClosedService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstClosedDTO;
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
 * 流程实例-已处理任务表（已终止）
 * </p>
 *
 */
@RestController
@RequestMapping("/")
public class FlowInstClosedController extends BaseController<FlowInstClosedDTO, FlowInstClosedService> {
    /**
     * <p>
     * 流程实例-已处理任务表（已终止） -- 查询分页
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/inst/closed/webs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<FlowInstClosedDTO>> queryFlowInstClosedWebAll(@RequestBody FlowInstClosedDTO dto) {
        // Writes the logged-in user's details into dto through the inherited setUserInfoToVO
        // before the query, so the service sees them along with the posted filter fields.
        setUserInfoToVO(dto);
        // This is a plain Java call to the method below, not an HTTP request, so that endpoint's
        // mapping plays no part here and only its service call runs.
        List<FlowInstClosedDTO> outputVo = this.queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * Returns the raw list with no ResponseData wrapper and does not call setUserInfoToVO, so the
     * dto is queried exactly as posted.
     */
    @RequestMapping(value = "/client/FlowInstClosedService/queryListByPage", method = RequestMethod.POST)
    @ResponseBody
    public List<FlowInstClosedDTO> queryListByPage(@RequestBody FlowInstClosedDTO dto) {
        return getService().queryListByPage(dto);
    }

    /**
     * Unlike the paged web query, it adds no user details; the posted model goes straight to the
     * service's qryEffTaskList and the result is wrapped.
     */
    @RequestMapping(value="/api/flow/inst/closed/qryEffTaskList", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<FlowInstClosedDTO>> qryEffTaskList(@RequestBody FlowInstClosedDTO inModel) {
        List<FlowInstClosedDTO> outputVo = getService().qryEffTaskList(inModel);
        return getResponseData(outputVo);
    }

    /**
     * Same service call as qryEffTaskList but unwrapped, so callers of the /client path receive
     * the list directly.
     */
    @RequestMapping(value = "/client/FlowInstClosedService/qryEffTaskList", method = RequestMethod.POST)
    @ResponseBody
    public List<FlowInstClosedDTO> qryEffTaskListFeignClient(@RequestBody FlowInstClosedDTO inModel){
        return getService().qryEffTaskList(inModel);
    }

    /**
     * <p>
     * 流程实例-已处理任务表（已终止） -- 查询
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/inst/closed/web/{tskSeqNo}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<FlowInstClosedDTO> queryByPk(@PathVariable("tskSeqNo") String tskSeqNo) {
        // Only tskSeqNo is set on a fresh DTO, so the service lookup sees every other field at its
        // default.
        FlowInstClosedDTO inVo = new FlowInstClosedDTO();
        inVo.setTskSeqNo(tskSeqNo);
        FlowInstClosedDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * <p>
     * 流程实例-已处理任务表（已终止） -- 删除（根据主键）
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/inst/closed/web", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody FlowInstClosedDTO inFlowInstClosedDTO) {
        int outputVo = getService().deleteByPk(inFlowInstClosedDTO);
        return getResponseData(outputVo);
    }

    /**
     * <p>
     * 流程实例-已处理任务表（已终止） -- 修改
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/inst/closed/web", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody FlowInstClosedDTO inFlowInstClosedDTO) {
        int outputVo = getService().updateByPk(inFlowInstClosedDTO);
        return getResponseData(outputVo);
    }

    /**
     * Insert, update and delete share /api/flow/inst/closed/web and differ only by HTTP method;
     * each passes its int result back unchanged.
     */
    @RequestMapping(value = "/api/flow/inst/closed/web", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertFlowInstClosedWeb(@RequestBody FlowInstClosedDTO inFlowInstClosedDTO) {
        int outputVo = getService().insert(inFlowInstClosedDTO);
        return getResponseData(outputVo);
    }

}
