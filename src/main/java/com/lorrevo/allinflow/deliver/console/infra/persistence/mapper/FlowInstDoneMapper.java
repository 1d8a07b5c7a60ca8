/*
 * Mapper for FlowInstDonePO adding cancelTop, which returns the row count MyBatis reports.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowInstDonePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface FlowInstDoneMapper extends BaseMapper<FlowInstDonePO> {

    int cancelTop(FlowInstDonePO param);
}
