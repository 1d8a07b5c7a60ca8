package com.lorrevo.allinflow.executor.application.service.task;

import com.lorrevo.allinflow.executor.application.service.task.impl.ass.TaskAssignmentStrategyImpl;
import com.lorrevo.allinflow.executor.application.service.task.impl.ass.TaskCollectStrategyImpl;
import com.lorrevo.allinflow.executor.application.service.task.impl.ass.TaskTransferStrategyImpl;
import com.lorrevo.allinflow.executor.application.service.task.impl.created.TaskCreatedStrategyImpl;
import com.lorrevo.allinflow.executor.application.service.task.impl.hand.TaskSaveStrategyImpl;
import com.lorrevo.allinflow.executor.application.service.task.impl.hand.TaskSubmitStrategyImpl;
import com.lorrevo.allinflow.executor.application.service.task.impl.hand.TaskTopStrategyImpl;
import com.lorrevo.allinflow.executor.application.service.task.impl.hand.TaskUrgentStrategyImpl;
import com.lorrevo.allinflow.executor.application.service.task.impl.ret.FlowNodeusrStrategyImpl;
import com.lorrevo.allinflow.executor.application.service.task.impl.tskdetail.TaskDetailsStrategyImpl;
import com.lorrevo.allinflow.executor.application.service.task.impl.tsklist.TaskAllTskStrategyImpl;
import com.lorrevo.allinflow.executor.application.service.task.impl.tsklist.TaskClosedTskStrategyImpl;
import com.lorrevo.allinflow.executor.application.service.task.impl.tsklist.TaskDoneTskStrategyImpl;
import com.lorrevo.allinflow.executor.application.service.task.impl.tsklist.TaskEffTskStrategyImpl;
import com.lorrevo.allinflow.executor.application.service.task.impl.tsklist.TaskPoolTskStrategyImpl;
import com.lorrevo.allinflow.executor.application.service.task.impl.tsklist.TaskTodoTskStrategyImpl;
import com.lorrevo.allinflow.executor.application.service.task.inter.OpStrategy;
import com.lorrevo.allinflow.executor.types.AssOpType;
import com.lorrevo.allinflow.executor.types.HandOpType;
import com.lorrevo.allinflow.executor.types.TskListType;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

public class OpStategyFactory {

    /**
     * Returns the corresponding strategy instance given the type of handler operation.
     *
     * @param type The type of handler operation
     * @return The corresponding strategy interface
     * @throws IllegalArgumentException Throws an exception if the given type is unknown
     */
    public static OpStrategy getStrategy(HandOpType type) {
        switch (type) {
            case SAVE:
                return SpringContextUtils.getBean("taskSaveStrategyImpl", TaskSaveStrategyImpl.class);
            case SUBMIT:
                return SpringContextUtils.getBean("taskSubmitStrategyImpl", TaskSubmitStrategyImpl.class);
            case TOP:
                return SpringContextUtils.getBean("taskTopStrategyImpl", TaskTopStrategyImpl.class);
            case URGENT:
                return SpringContextUtils.getBean("taskUrgentStrategyImpl", TaskUrgentStrategyImpl.class);
            default:
                throw new IllegalArgumentException("Unknown type: " + type);
        }
    }

    /**
     * Returns the corresponding strategy instance according to the type of assignment operation.
     *
     * @param type The type of assignment operation
     * @return Corresponding policy interface
     * @throws IllegalArgumentException Throws an illegal argument exception if the type is unknown
     */
    public static OpStrategy getStrategy(AssOpType type) {
        switch (type) {
            case TRANSFER:
                return SpringContextUtils.getBean("taskTransferStrategyImpl", TaskTransferStrategyImpl.class);
            case COLLECT:
                return SpringContextUtils.getBean("taskCollectStrategyImpl", TaskCollectStrategyImpl.class);
            case ASSIGNMENT:
                return SpringContextUtils.getBean("taskAssignmentStrategyImpl", TaskAssignmentStrategyImpl.class);
            default:
                throw new IllegalArgumentException("Unknown type: " + type);
        }
    }

    /**
     * Returns the corresponding strategy implementation object based on the given task list type.
     *
     * @param type Task list type
     * @return The corresponding strategy implementation object
     * @throws IllegalArgumentException Throws an illegal argument exception if the type is unknown
     */
    public static OpStrategy getTskListStrategy(TskListType type) {
        switch (type) {
            case ALL_TSK:
                return SpringContextUtils.getBean("taskAllTskStrategyImpl", TaskAllTskStrategyImpl.class);
            case POOL_TSK:
                return SpringContextUtils.getBean("taskPoolTskStrategyImpl", TaskPoolTskStrategyImpl.class);
            case TODO_TSK:
                return SpringContextUtils.getBean("taskTodoTskStrategyImpl", TaskTodoTskStrategyImpl.class);
            case DONE_TSK:
                return SpringContextUtils.getBean("taskDoneTskStrategyImpl", TaskDoneTskStrategyImpl.class);
            case EFF_TSK:
                return SpringContextUtils.getBean("taskEffTskStrategyImpl", TaskEffTskStrategyImpl.class);
            case CLOSED_TSK:
                return SpringContextUtils.getBean("taskClosedTskStrategyImpl", TaskClosedTskStrategyImpl.class);
            default:
                throw new IllegalArgumentException("Unknown type: " + type);
        }
    }

    /**
     * Gets the implementation of the task detail policy.
     * This method returns a specific instance of the policy that is used to handle the details related to the task.
     *
     * @return Returns an instance of the OpStrategy, which is the implementation class of the task detail strategy.
     */
    public static OpStrategy getTskDetailsStrategy(){
        return SpringContextUtils.getBean("taskDetailsStrategyImpl", TaskDetailsStrategyImpl.class);
    }

    /**
     * Gets a policy interface for returning information.
     * This method is used to get an implementation of a specific policy,
     * which is responsible for retrieving return information.
     *
     * @return Returns an instance of an implementation of the OpStrategy interface that is responsible for processing return information.
     */
    public static OpStrategy getRetInfoStrategy(){
        return SpringContextUtils.getBean("flowNodeusrStrategyImpl", FlowNodeusrStrategyImpl.class);
    }

    public static OpStrategy getTskCreatedStrategy() {
        return SpringContextUtils.getBean("taskCreatedStrategyImpl", TaskCreatedStrategyImpl.class);
    }
}
