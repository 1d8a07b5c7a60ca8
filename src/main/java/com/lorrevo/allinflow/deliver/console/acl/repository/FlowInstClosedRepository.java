/*
 * Extends the FlowInstClosedDO repository with a task-list query and a cancelTop update. Both take
 * a FlowInstClosedDO as the filter or target.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.FlowInstClosedDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

/**
 * 流水线任务实例-已办结表持久对象接口
 *
 */
public interface FlowInstClosedRepository extends BaseRepository<FlowInstClosedDO> {

    List<FlowInstClosedDO> qryEffTaskList(FlowInstClosedDO flowInstClosedDO);

    int cancelTop(FlowInstClosedDO flowInstClosedDO);
}
