/*
 * Mapper for FlowInstClosedPO adding cancelTop, which returns an update count, and an effective
 * task list query.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowInstClosedPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;
import java.util.List;

public interface FlowInstClosedMapper extends BaseMapper<FlowInstClosedPO> {

    int cancelTop(FlowInstClosedPO param);

    List<FlowInstClosedPO> qryEffTaskListByPage(FlowInstClosedPO param);
}
