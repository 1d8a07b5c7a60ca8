/*
 * Feign client for FlowInstTodoDTO records on the service named by property
 * allinflow.console.name, default allinflow-console, rooted at /. Every method is a POST under
 * /client/FlowInstTodoService/, so submitTodo becomes POST /client/FlowInstTodoService/submitTodo
 * with the DTO serialized as the body and an int decoded from the reply. qryAllTaskList omits
 * @RequestBody, but as its only unannotated parameter the DTO is still sent as the body.
 * insertFlowInstTodo is the one call that mixes both forms: the NWfOrsingConfigDto goes in the
 * body and bizSeqNo as a query parameter.
 */
package com.lorrevo.allinflow.deliver.console.facade;

import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstTodoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowRecordDTO;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfOrsingConfigDto;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 流程待办信息服务接口
 */
@FeignClient(value = "${allinflow.console.name:allinflow-console}", contextId = "FlowInstTodo", path = "/")
public interface FlowInstTodoService extends BaseService<FlowInstTodoDTO> {

    /**
     * 批量拉取待办列表(用户终端)
     *
     * @param inSDO-待办拉取条件信息
     * @return
     */
    @RequestMapping(value = "/client/FlowInstTodoService/pools",method = RequestMethod.POST)
    @ResponseBody
    List<FlowInstTodoDTO> queryFlowInstTodoWebPools(@RequestBody FlowInstTodoDTO inSDO);

    /**
     * 查询当前用户的待办任务(批量调度使用)
     *
     * @param inSDO-待办拉取条件信息
     * @return
     */
    @RequestMapping(value = "/client/FlowInstTodoService/qryAllTaskList",method = RequestMethod.POST)
    @ResponseBody
    public List<FlowInstTodoDTO> qryAllTaskList(FlowInstTodoDTO inSDO);

    /**
     * 认领、退回操作
     *
     * @param inSDO
     * @return
     */
    @RequestMapping(value = "/client/FlowInstTodoService/manaRecOrder",method = RequestMethod.POST)
    @ResponseBody
    int manaRecOrder(@RequestBody FlowInstTodoDTO inSDO);

    /**
     * 批量分配(抢单及分派)
     *
     * @param inSDO
     * @return
     */
    @RequestMapping(value = "/client/FlowInstTodoService/batchAllocationTask",method = RequestMethod.POST)
    @ResponseBody
    String batchAllocationTask(@RequestBody FlowInstTodoDTO inSDO);

    /**
     * 根据当前编号任务设置加急标志
     *
     * @param inDSO
     * @return
     */
    @RequestMapping(value = "/client/FlowInstTodoService/updateUrgentFlagByTskSeqNo",method = RequestMethod.POST)
    @ResponseBody
    int updateUrgentFlagByTskSeqNo(@RequestBody FlowInstTodoDTO inDSO);

    /**
     * 根据当前任务号设置任务优先级
     *
     * @param inDSO
     * @return
     */
    @RequestMapping(value = "/client/FlowInstTodoService/updateTopFlagByTskSeqNo",method = RequestMethod.POST)
    @ResponseBody
    int updateTopFlagByTskSeqNo(@RequestBody FlowInstTodoDTO inDSO);

    /**
     * 完成待办
     *
     * @return
     */
    @RequestMapping(value = "/client/FlowInstTodoService/submitTodo",method = RequestMethod.POST)
    @ResponseBody
    int submitTodo(@RequestBody FlowInstTodoDTO inDSO);

    /**
     * 挂起或恢复
     *
     * @return
     */
    @RequestMapping(value = "/client/FlowInstTodoService/tranSubmit",method = RequestMethod.POST)
    @ResponseBody
    int tranSubmit(@RequestBody FlowInstTodoDTO inDSO);

    /**
     * 查询任务记录信息
     *
     * @return
     */
    @RequestMapping(value = "/client/FlowInstTodoService/taskRecordList",method = RequestMethod.POST)
    @ResponseBody
    List<FlowRecordDTO> qryTaskRecordList(@RequestBody FlowInstTodoDTO flowInstTodo);

    @RequestMapping(value = "/client/FlowInstTodoService/tskCreated",method = RequestMethod.POST)
    int tskCreated(@RequestBody FlowInstTodoDTO flowInstTodo);


	/**
	 * Takes and returns a single FlowInstTodoDTO, unlike the list-returning pools and
	 * qryAllTaskList calls.
	 */
	@RequestMapping(value = "/client/FlowInstTodoService/qryAllTaskDetails",method = RequestMethod.POST)
	@ResponseBody
	FlowInstTodoDTO qryAllTaskDetails(@RequestBody FlowInstTodoDTO flowInstTodo);

	/**
	 * 承保系统审核新增待办任务
	 * @param nWfOrsingConfigDto
	 * @return
	 */
	@RequestMapping(value = "/client/FlowInstTodoService/insertFlowInstTodo",method = RequestMethod.POST)
	@ResponseBody
	int insertFlowInstTodo(@RequestBody NWfOrsingConfigDto nWfOrsingConfigDto,@RequestParam("bizSeqNo") String bizSeqNo);
}
