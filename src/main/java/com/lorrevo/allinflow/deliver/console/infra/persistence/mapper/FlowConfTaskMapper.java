/*
 * Binds BaseMapper's generic operations to FlowConfTaskPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowConfTaskPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface FlowConfTaskMapper extends BaseMapper<FlowConfTaskPO> {
}
