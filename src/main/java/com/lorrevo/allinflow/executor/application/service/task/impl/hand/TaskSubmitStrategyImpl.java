/*
 * Turns an incoming task DTO into a to-do record and hands it to FlowInstTodoService.submitTodo.
 * If zero or fewer rows are reported, the submit is treated as failed. On success the original
 * input DTO is returned unchanged, so nothing produced by the submit reaches the caller.
 */
package com.lorrevo.allinflow.executor.application.service.task.impl.hand;

import com.lorrevo.allinflow.deliver.console.facade.FlowInstTodoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstTodoDTO;
import com.lorrevo.allinflow.executor.application.service.task.inter.OpStrategy;
import com.lorrevo.allinflow.executor.facade.dto.FlowInstTaskDTO;
import com.lorrevo.framework.beans.core.util.BeanUtility;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("taskSubmitStrategyImpl")
public class TaskSubmitStrategyImpl implements OpStrategy<FlowInstTaskDTO, FlowInstTaskDTO> {
    @Autowired
    private FlowInstTodoService flowInstTodoService;

    @Override
    public FlowInstTaskDTO process(FlowInstTaskDTO flowInstTaskDTO) {
        // The cast assumes beanCopy returns the FlowInstTodoDTO target that was passed in.
        FlowInstTodoDTO updateDTO = (FlowInstTodoDTO) BeanUtility.beanCopy(flowInstTaskDTO, new FlowInstTodoDTO(),true);
        int n = flowInstTodoService.submitTodo(updateDTO);
        // Any count of 0 or below raises an unchecked exception instead of returning the input.
        if(n <= 0){
            throw new RuntimeException("提交失败");
        }
        return flowInstTaskDTO;
    }
}
