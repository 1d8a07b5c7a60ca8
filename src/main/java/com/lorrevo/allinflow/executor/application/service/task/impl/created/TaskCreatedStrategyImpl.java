package com.lorrevo.allinflow.executor.application.service.task.impl.created;

import com.lorrevo.allinflow.deliver.console.facade.FlowInstTodoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstTodoDTO;
import com.lorrevo.allinflow.executor.application.service.task.inter.OpStrategy;
import com.lorrevo.allinflow.executor.facade.dto.FlowInstTaskDTO;
import com.lorrevo.framework.beans.core.util.BeanUtility;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("taskCreatedStrategyImpl")
public class TaskCreatedStrategyImpl implements OpStrategy<FlowInstTaskDTO, FlowInstTaskDTO> {

    @Autowired
    private FlowInstTodoService flowInstTodoService;

    @Override
    public FlowInstTaskDTO process(FlowInstTaskDTO flowInstTaskDTO) {
        FlowInstTodoDTO flowInstTodoDTO = BeanUtility.beanCopy(flowInstTaskDTO, new FlowInstTodoDTO(), true);
        int result = flowInstTodoService.insert(flowInstTodoDTO);
        // A result of 0 or below counts as failure and throws a RuntimeException, so the caller
        // gets the request back only after a positive result.
        if (result <= 0) {
            throw new RuntimeException("任务生成失败");
        }
        return flowInstTaskDTO;
    }
}
