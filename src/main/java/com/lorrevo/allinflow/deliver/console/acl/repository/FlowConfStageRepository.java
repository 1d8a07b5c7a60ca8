package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfStageDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 流水线定义申请表持久对象接口
 *
 */
public interface FlowConfStageRepository extends BaseRepository<FlowConfStageDO> {

    /**
     * 删除流水线所有申请
     */
    int deleteByBatchId(FlowConfStageDO flowConfStageDO);

}
