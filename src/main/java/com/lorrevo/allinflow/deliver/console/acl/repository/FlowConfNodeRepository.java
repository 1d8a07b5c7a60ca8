/*
 * Extends the FlowConfNodeDO repository with deletes scoped by stage or batch, and reads by batch,
 * by task, or by the batch, stage and task triple. It also has a query for the highest node id
 * within a batch and stage.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfNodeDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

/**
 * 流水线定义任务表持久对象接口
 *
 */
public interface FlowConfNodeRepository extends BaseRepository<FlowConfNodeDO> {

    /***
     * 删除流水线申请下所有任务
     */
    int deleteByStageId(FlowConfNodeDO flowConfNodeDO);

    /***
     * 删除流水线下所有任务
     */
    int deleteByBatchId(FlowConfNodeDO flowConfNodeDO);

    /**
     * Takes the same entity type as deleteByBatchId, so one object can drive both deletes.
     */
    int deleteLogByBatchId(FlowConfNodeDO flowConfNodeDO1);

    /**
     * 查询节点最大id
     */
    String queryMaxId(String batchId, String stageId);

    List<FlowConfNodeDO> queryByBatchId(String batchId);

    FlowConfNodeDO queryByTaskId(String taskId);

    /**
     * Takes batchId, stageId and taskId in that order, all as Strings.
     */
    FlowConfNodeDO queryProdTree(String batchId, String stageId, String taskId);

    int updateInfo(FlowConfNodeDO flowConfNodeDO);
}
