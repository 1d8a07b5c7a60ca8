/*
 * Routes flow-task operations to OpStrategy implementations chosen by OpStategyFactory and wraps
 * their results in ResponseData. Handle and direct-route requests pick a strategy from the DTO's
 * operation type, and list queries pick one from its query type. Return-node lookup, task creation
 * and detail queries each use one fixed strategy. Single-result methods share one reply rule: a
 * non-blank result message from the strategy is passed through, otherwise a standard success reply
 * is built.
 */
package com.lorrevo.allinflow.executor.application.service.impl;

import com.lorrevo.allinflow.executor.application.service.task.OpStategyFactory;
import com.lorrevo.allinflow.executor.application.service.task.inter.OpStrategy;
import com.lorrevo.allinflow.executor.facade.TaskFlowEngineService;
import com.lorrevo.allinflow.executor.facade.dto.FlowInstTaskDTO;
import com.lorrevo.allinflow.executor.facade.dto.FlowNodeUsrDTO;
import com.lorrevo.allinflow.executor.types.AssOpType;
import com.lorrevo.allinflow.executor.types.HandOpType;
import com.lorrevo.allinflow.executor.types.TskListType;
import com.lorrevo.framework.beans.core.vo.ResponseData;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 流程动作执行接口实现
 * </p>
 */
@Service("taskFlowEngineServiceImpl")
public class TaskFlowEngineServiceImpl implements TaskFlowEngineService {

    public static Logger logger = LoggerFactory.getLogger(TaskFlowEngineServiceImpl.class);

    /**
     * 流程动作处理
     * @param flowInstTaskDTO 流程操作信息
     * @return 执行结果
     */
    @Override
    public ResponseData<FlowInstTaskDTO> tskHandle(FlowInstTaskDTO flowInstTaskDTO) {
        // The operation code is mapped through HandOpType here, while tskAssRect maps the same
        // opType field through AssOpType. One code can therefore select different strategies
        // depending on the entry point.
        OpStrategy<FlowInstTaskDTO, FlowInstTaskDTO> opStrategy = OpStategyFactory.getStrategy(HandOpType.getByCode(flowInstTaskDTO.getOpType()));
        FlowInstTaskDTO r = opStrategy.process(flowInstTaskDTO);
        // When the strategy sets a message, its own code is used, or 999999 if that code is blank.
        // For example, a message with an empty code gives 999999 with that message. The success
        // flag is true on both paths, so callers must read the code.
        if(StringUtils.isNotBlank(r.getResultMessage())) {
            String code = StringUtils.isNotBlank(r.getResultCode()) ? r.getResultCode() : "999999";
            return ResponseData.create(r, code, r.getResultMessage(), true);
        }
        return ResponseData.create(r, "000000", "处理成功", true);
    }

    /**
     * 设置流程直达
     * @param flowInstTaskDTO 流程操作信息
     * @return 执行结果
     */
    @Override
    public ResponseData<FlowInstTaskDTO> tskAssRect(FlowInstTaskDTO flowInstTaskDTO) {
        OpStrategy<FlowInstTaskDTO, FlowInstTaskDTO> opStrategy = OpStategyFactory.getStrategy(AssOpType.getByCode(flowInstTaskDTO.getOpType()));
        FlowInstTaskDTO r = opStrategy.process(flowInstTaskDTO);
        if(StringUtils.isNotBlank(r.getResultMessage())) {
            String code = StringUtils.isNotBlank(r.getResultCode()) ? r.getResultCode() : "999999";
            return ResponseData.create(r, code, r.getResultMessage(), true);
        }
        return ResponseData.create(r, "000000", "处理成功", true);
    }

    /**
     * 查询流程任务列表
     * @param flowInstTaskDTO 流程操作信息
     * @return 任务列表
     */
    @Override
    public ResponseData<List<FlowInstTaskDTO>> qryTaskList(FlowInstTaskDTO flowInstTaskDTO) {
        // The list strategy is chosen by qryType, not by opType.
        OpStrategy<List<FlowInstTaskDTO>, FlowInstTaskDTO > opStrategy = OpStategyFactory.getTskListStrategy(TskListType.getByCode(flowInstTaskDTO.getQryType()));
        List<FlowInstTaskDTO> r = opStrategy.process(flowInstTaskDTO);
        ResponseData responseData = ResponseData.create(r, "000000", "处理成功", true);
        // The total is read from the first element, so each element is expected to carry the
        // overall count. An empty or null list leaves the total unset.
        if(CollectionUtils.isNotEmpty(r)){
            responseData.setTotal(r.get(0).getTotal());
        }
        return responseData;
    }

    /**
     * 查询任务可退回流程节点
     * @param flowInstTaskDTO 流程操作信息
     * @return  可退回流程节点
     */
    @Override
    public ResponseData<List<FlowNodeUsrDTO>> qryRetInfoList(FlowInstTaskDTO flowInstTaskDTO) {
        // No type lookup happens here: one strategy serves every request, and its list is returned
        // as is with the success code.
        OpStrategy<List<FlowNodeUsrDTO>, FlowInstTaskDTO > opStrategy = OpStategyFactory.getRetInfoStrategy();
        List<FlowNodeUsrDTO> r = opStrategy.process(flowInstTaskDTO);
        return ResponseData.create(r, "000000", "处理成功", true);
    }

    /**
     * 创建任务
     * @param flowInstTaskDTO 流程操作信息
     * @return 执行结果
     */
    @Override
    public ResponseData<FlowInstTaskDTO> tskCreated(FlowInstTaskDTO flowInstTaskDTO) {
        OpStrategy<FlowInstTaskDTO, FlowInstTaskDTO > opStrategy = OpStategyFactory.getTskCreatedStrategy();
        FlowInstTaskDTO r = opStrategy.process(flowInstTaskDTO);
        // Same reply rule as tskHandle: a message from the strategy takes precedence over the
        // default success text.
        if (StringUtils.isNotBlank(r.getResultMessage())) {
            String code = StringUtils.isNotBlank(r.getResultCode()) ? r.getResultCode() : "999999";
            return ResponseData.create(r, code, r.getResultMessage(), true);
        }
        return ResponseData.create(r, "000000", "处理成功", true);
    }

    /**
     * 查询任务流程详情
     * @param flowInstTaskDTO 流程操作信息
     * @return 流程操作信息
     */
    @Override
    public ResponseData<FlowInstTaskDTO> tskDetailsQry(FlowInstTaskDTO flowInstTaskDTO) {
        // Details come from one fixed strategy. The DTO in the reply is the strategy's result,
        // which may be a different object from the request.
        OpStrategy<FlowInstTaskDTO, FlowInstTaskDTO > opStrategy = OpStategyFactory.getTskDetailsStrategy();
        FlowInstTaskDTO r = opStrategy.process(flowInstTaskDTO);
        if (StringUtils.isNotBlank(r.getResultMessage())) {
            String code = StringUtils.isNotBlank(r.getResultCode()) ? r.getResultCode() : "999999";
            return ResponseData.create(r, code, r.getResultMessage(), true);
        }
        return ResponseData.create(r, "000000", "处理成功", true);
    }
}
