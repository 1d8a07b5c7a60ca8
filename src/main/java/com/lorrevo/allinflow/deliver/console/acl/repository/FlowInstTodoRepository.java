/*
 * Extends the FlowInstTodoDO repository with four list queries and two updates. Each takes a
 * FlowInstTodoDO that serves as the filter or the update target.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.FlowInstTodoDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

/**
 * 流水线任务实例-待办持久对象接口
 *
 */
public interface FlowInstTodoRepository extends BaseRepository<FlowInstTodoDO> {

    List<FlowInstTodoDO> queryFlowInstTodoWebPools(FlowInstTodoDO flowInstTodoDO);

    List<FlowInstTodoDO> qryAllTaskList(FlowInstTodoDO flowInstTodoDO);

    /**
     * Same cancelTop shape as the closed and done repositories provide for their own entities.
     */
    int cancelTop(FlowInstTodoDO flowInstTodoDO);

    /**
     * Takes the whole entity even though, by its name, it works by primary key.
     */
    int updateOprrNullByPk(FlowInstTodoDO flowInstTodoDO);

    List<FlowInstTodoDO> qryTaskRecordList(FlowInstTodoDO flowInstTodoDO);

    List<FlowInstTodoDO> qryAllTaskDetails(FlowInstTodoDO flowInstTodoDO);
}
