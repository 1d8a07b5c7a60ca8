/*
 * Looks up one to-do record for a task. The incoming FlowInstTaskDTO is copied into a
 * FlowInstTodoDTO key, FlowInstTodoService.queryByPk fetches the stored record, and that record is
 * copied into a fresh FlowInstTaskDTO for the caller. Unlike the update strategies, the result is
 * new data rather than the input object.
 */
package com.lorrevo.allinflow.executor.application.service.task.impl.tskdetail;

import com.lorrevo.allinflow.deliver.console.facade.FlowInstTodoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstTodoDTO;
import com.lorrevo.allinflow.executor.application.service.task.inter.OpStrategy;
import com.lorrevo.allinflow.executor.facade.dto.FlowInstTaskDTO;
import com.lorrevo.framework.beans.core.util.BeanUtility;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 任务办理页面 点击任务进入任务办理明细页面查询，查询任务明细的数据
 *
 */
@Service("taskDetailsStrategyImpl")
public class TaskDetailsStrategyImpl implements OpStrategy<FlowInstTaskDTO, FlowInstTaskDTO> {
    @Autowired
    private FlowInstTodoService flowInstTodoService;

    @Override
    public FlowInstTaskDTO process(FlowInstTaskDTO flowInstTaskDTO) {
        FlowInstTodoDTO dto  = (FlowInstTodoDTO) BeanUtility.beanCopy(flowInstTaskDTO, new FlowInstTodoDTO(),true);
        FlowInstTodoDTO r= (FlowInstTodoDTO)flowInstTodoService.queryByPk(dto);
        // Both casts rely on beanCopy handing back the target object it was given.
        return (FlowInstTaskDTO)BeanUtility.beanCopy(r, new FlowInstTaskDTO(),true);
    }
}
