package com.lorrevo.allinflow.executor.application.service.task.impl.ass;

import com.lorrevo.allinflow.deliver.console.facade.FlowInstTodoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstTodoDTO;
import com.lorrevo.allinflow.executor.application.service.task.inter.OpStrategy;
import com.lorrevo.allinflow.executor.facade.dto.FlowInstTaskDTO;
import com.lorrevo.framework.beans.core.util.BeanUtility;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Task claim policy implementation class.
 * This class implements the OpStrategy interface for handling task collection.
 * It ensures that a user can only collect one task at a time and throws an exception if more than one is provided.
 */
@Service("taskCollectStrategyImpl")
public class TaskCollectStrategyImpl implements OpStrategy<FlowInstTaskDTO, FlowInstTaskDTO> {

    @Autowired
    private FlowInstTodoService flowInstTodoService;

    /**
     * This method processes the task claim request. It receives a single task DTO, converts it
     * to a todo DTO, and uses the flowInstTodoService to handle the task claim.
     *
     * @param flowInstTaskDTO The DTO containing the task information to be processed.
     * @return The same DTO that was passed in.
     */
    @Override
    public FlowInstTaskDTO process(FlowInstTaskDTO flowInstTaskDTO) {
        if(flowInstTaskDTO.getTskInfo().size() != 1){
            throw new RuntimeException("只支持单条领取");
        }
        FlowInstTodoDTO flowInstTodoDTO = BeanUtility.beanCopy(flowInstTaskDTO, new FlowInstTodoDTO(), true);
        flowInstTodoDTO.setTskSeqNo(flowInstTaskDTO.getTskInfo().get(0).getTskSeqNo());
        int result = flowInstTodoService.manaRecOrder(flowInstTodoDTO);
        if (result <= 0) {
            throw new RuntimeException("领取失败");
        }
        return flowInstTaskDTO;
    }
}
