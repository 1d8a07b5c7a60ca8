/*
 * Stores flow stages through FlowConfStageMapper as the Spring bean "flowConfStageRepositoryImpl".
 * It inherits the standard operations from BaseRepositoryImpl and adds a single delete that
 * removes stages by batch.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowConfStageRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfStageDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.FlowConfStageMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowConfStagePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;
import org.springframework.stereotype.Service;

@Service("flowConfStageRepositoryImpl")
public class FlowConfStageRepositoryImpl extends BaseRepositoryImpl<FlowConfStageDO, FlowConfStagePO, FlowConfStageMapper> implements FlowConfStageRepository {

    @Override
    public int deleteByBatchId(FlowConfStageDO record) {
        // The record is copied to a FlowConfStagePO because the mapper takes the PO type. The
        // mapper's int result is returned unchanged.
        return getMapper().deleteByBatchId(beanCopy(record, FlowConfStagePO.class));
    }
}
