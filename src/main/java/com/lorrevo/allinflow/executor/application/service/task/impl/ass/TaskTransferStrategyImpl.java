package com.lorrevo.allinflow.executor.application.service.task.impl.ass;

import com.lorrevo.allinflow.deliver.console.facade.FlowInstTodoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstTodoDTO;
import com.lorrevo.allinflow.executor.application.service.task.inter.OpStrategy;
import com.lorrevo.allinflow.executor.facade.dto.FlowInstTaskDTO;
import com.lorrevo.framework.beans.core.util.BeanUtility;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * This class implements the task transfer policy, which is a concrete implementation in the workflow policy.
 * It is responsible for handling the transfer logic of tasks within the workflow.
 */
@Service("taskTransferStrategyImpl")
public class TaskTransferStrategyImpl implements OpStrategy<FlowInstTaskDTO, FlowInstTaskDTO> {

    @Autowired
    private FlowInstTodoService flowInstTodoService;

    /**
     * This method is responsible for processing the task transfer. It extracts the task information from the DTO
     * and invokes the transfer submission service if exactly one task is given. If the transfer fails, it throws an exception.
     *
     * @param flowInstTaskDTO Task Transfer DTO that contains all the necessary information: the sequence number of the task, and so on.
     * @return Returns the processed task transfer DTO.
     */
    @Override
    public FlowInstTaskDTO process(FlowInstTaskDTO flowInstTaskDTO) {
        if(flowInstTaskDTO.getTskInfo().size() != 1){
            throw new RuntimeException("只支持单条转派");
        }
        FlowInstTodoDTO flowInstTodoDTO = BeanUtility.beanCopy(flowInstTaskDTO, new FlowInstTodoDTO(), true);
        flowInstTodoDTO.setTskSeqNo(flowInstTaskDTO.getTskInfo().get(0).getTskSeqNo());
        int result = flowInstTodoService.tranSubmit(flowInstTodoDTO);
        if (result <= 0) {
            throw new RuntimeException("转派失败");
        }
        return flowInstTaskDTO;
    }
}
