/*
 * Serves REST endpoints for processed-task instances, keyed by tskSeqNo. The /api handlers wrap
 * FlowInstDoneService results into a ResponseData. The /client query returns the raw list. The
 * paged web query stamps the current user's details onto the DTO, then reuses the /client
 * handler's method directly. The service is reached through the inherited getService(), and the
 * controller holds no state.
 */
package com.lorrevo.allinflow.deliver.console.web.controller.api;

import com.lorrevo.allinflow.deliver.console.facade.FlowInstDoneService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstDoneDTO;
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
 * 流程实例-已处理任务表
 * </p>
 *
 */
@RestController
@RequestMapping("/")
public class FlowInstDoneController extends BaseController<FlowInstDoneDTO, FlowInstDoneService> {
    /**
     * <p>
     * 流程实例-已处理任务表 -- 查询分页
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/inst/done/webs", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<List<FlowInstDoneDTO>> queryFlowInstDoneWebAll(@RequestBody FlowInstDoneDTO dto) {
        // The inherited setUserInfoToVO fills the DTO with the logged-in user's details before
        // querying, so the service can filter on them along with the posted fields.
        setUserInfoToVO(dto);
        // A direct call on this rather than an HTTP round trip, so only the method body below
        // runs, not its request mapping.
        List<FlowInstDoneDTO> outputVo = this.queryListByPage(dto);
        return getResponseData(outputVo);
    }

    /**
     * Gives back the service's list without a ResponseData wrapper and skips setUserInfoToVO, so
     * any user fields must already be in the posted dto.
     */
    @RequestMapping(value = "/client/FlowInstDoneService/queryListByPage", method = RequestMethod.POST)
    @ResponseBody
    public List<FlowInstDoneDTO> queryListByPage(@RequestBody FlowInstDoneDTO dto) {
        return getService().queryListByPage(dto);
    }

    /**
     * <p>
     * 流程实例-已处理任务表 -- 查询
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/inst/done/web/{tskSeqNo}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseData<FlowInstDoneDTO> queryByPk(@PathVariable("tskSeqNo") String tskSeqNo) {
        // A fresh DTO carries only tskSeqNo from the path; every other field is left at its
        // default for the service lookup.
        FlowInstDoneDTO inVo = new FlowInstDoneDTO();
        inVo.setTskSeqNo(tskSeqNo);
        FlowInstDoneDTO outputVo = getService().queryByPk(inVo);
        return getResponseData(outputVo);
    }

    /**
     * <p>
     * 流程实例-已处理任务表 -- 删除（根据主键）
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/inst/done/web", method = RequestMethod.DELETE)
    @ResponseBody
    public ResponseData<Integer> deleteByPk(@RequestBody FlowInstDoneDTO inFlowInstDoneDTO) {
        int outputVo = getService().deleteByPk(inFlowInstDoneDTO);
        return getResponseData(outputVo);
    }

    /**
     * <p>
     * 流程实例-已处理任务表 -- 修改
     * </p>
     *
     */
    @RequestMapping(value="/api/flow/inst/done/web", method = RequestMethod.PUT)
    @ResponseBody
    public ResponseData<Integer> updateByPk(@RequestBody FlowInstDoneDTO inFlowInstDoneDTO) {
        int outputVo = getService().updateByPk(inFlowInstDoneDTO);
        return getResponseData(outputVo);
    }

    /**
     * POST on this singular path inserts, while POST on /webs queries. Update and delete use this
     * same path with PUT and DELETE, and each returns the service's int unchanged.
     */
    @RequestMapping(value = "/api/flow/inst/done/web", method = RequestMethod.POST)
    @ResponseBody
    public ResponseData<Integer> insertFlowInstDoneWeb(@RequestBody FlowInstDoneDTO inFlowInstDoneDTO) {
        int outputVo = getService().insert(inFlowInstDoneDTO);
        return getResponseData(outputVo);
    }

}
