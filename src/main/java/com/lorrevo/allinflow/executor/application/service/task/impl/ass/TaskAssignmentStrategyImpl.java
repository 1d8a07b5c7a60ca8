package com.lorrevo.allinflow.executor.application.service.task.impl.ass;

import com.lorrevo.allinflow.deliver.console.facade.FlowInstTodoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstTodoDTO;
import com.lorrevo.allinflow.executor.application.service.task.inter.OpStrategy;
import com.lorrevo.allinflow.executor.facade.dto.FlowInstTaskDTO;
import com.lorrevo.allinflow.executor.facade.dto.FlowTskInfoDTO;
import com.lorrevo.framework.beans.core.util.BeanUtility;

import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Task Distribution Policy Implementation Class
 * TaskAssignmentStrategyImpl类实现了OpStrategy接口，专注于处理任务分配的逻辑。
 * 该类使用@Service注解标记为一个Spring服务组件，使得它可以被Spring框架管理和注入依赖。
 */
@Service("taskAssignmentStrategyImpl")
public class TaskAssignmentStrategyImpl implements OpStrategy<FlowInstTaskDTO, FlowInstTaskDTO> {

    @Autowired
    private FlowInstTodoService flowInstTodoService;

    /**
     * Process task allocation logic.
     *
     * @param flowInstTaskDTO Task flow instance DTO, containing task information to be assigned.
     * @return Returns the task flow instance DTO after processing.
     */
    @Override
    public FlowInstTaskDTO process(FlowInstTaskDTO flowInstTaskDTO) {
        FlowInstTodoDTO flowInstTodoDTO = BeanUtility.beanCopy(flowInstTaskDTO, new FlowInstTodoDTO(), true);
        // Collects each task's sequence number in list order, so tasks "T1" and "T2" become
        // "T1,T2". The next line overrides any value the bean copy placed in this field.
        String tskSeqNos = flowInstTaskDTO.getTskInfo().stream().map(FlowTskInfoDTO::getTskSeqNo).collect(Collectors.joining(","));
        flowInstTodoDTO.setTskSeqNo(tskSeqNos);
        // The reply is kept only as a message and is not checked, so a rejected allocation raises
        // nothing here.
        String resultMessage = flowInstTodoService.batchAllocationTask(flowInstTodoDTO);
        flowInstTaskDTO.setResultMessage(resultMessage);
        return flowInstTaskDTO;
    }
}
