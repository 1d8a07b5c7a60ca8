/*
 * Mapper for FlowConfStagePO adding deleteByBatchId, whose int result is the affected row count.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowConfStagePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface FlowConfStageMapper extends BaseMapper<FlowConfStagePO> {

    int deleteByBatchId(FlowConfStagePO param);
}
