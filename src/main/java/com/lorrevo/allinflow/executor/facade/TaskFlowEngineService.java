package com.lorrevo.allinflow.executor.facade;

import com.lorrevo.allinflow.executor.facade.dto.FlowInstTaskDTO;
import com.lorrevo.allinflow.executor.facade.dto.FlowNodeUsrDTO;
import com.lorrevo.framework.beans.core.vo.ResponseData;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 任务流程引擎服务接口
 */
@FeignClient(
        value = "${allinflow.executor.name:allinflow-executor}",
        contextId = "TaskFlowEngineService",
        path = "/")
public interface TaskFlowEngineService {

    /**
     * 任务开启，任务处理
     */
    @RequestMapping(value = "/client/TaskFlowEngineService/tskHandle", method = RequestMethod.POST)
    @ResponseBody
    ResponseData<FlowInstTaskDTO> tskHandle(@RequestBody FlowInstTaskDTO flowInstTask);

    /**
     * 任务指派
     */
    @RequestMapping(value = "/client/TaskFlowEngineService/tskAssRect", method = RequestMethod.POST)
    @ResponseBody
    ResponseData<FlowInstTaskDTO> tskAssRect(@RequestBody FlowInstTaskDTO flowInstTask);

    /**
     * 执行待办任务列表查询
     */
    @RequestMapping(value = "/client/TaskFlowEngineService/qryTaskList", method = RequestMethod.POST)
    @ResponseBody
    ResponseData<List<FlowInstTaskDTO>> qryTaskList(@RequestBody FlowInstTaskDTO flowInstTask);

    /**
     * 返回信息列表
     */
    @RequestMapping(value = "/client/TaskFlowEngineService/qryRetInfoList", method = RequestMethod.POST)
    @ResponseBody
    ResponseData<List<FlowNodeUsrDTO>> qryRetInfoList(@RequestBody FlowInstTaskDTO flowInstTask);

    /**
     * 创建任务
     */
    @RequestMapping(value = "/client/TaskFlowEngineService/tskCreated", method = RequestMethod.POST)
    @ResponseBody
    ResponseData<FlowInstTaskDTO> tskCreated(@RequestBody FlowInstTaskDTO flowInstTask);

    /**
     * 加载任务信息
     */
    @RequestMapping(value = "/client/TaskFlowEngineService/tskDetailsQry", method = RequestMethod.POST)
    @ResponseBody
    ResponseData<FlowInstTaskDTO> tskDetailsQry(@RequestBody FlowInstTaskDTO flowInstTask);

}
