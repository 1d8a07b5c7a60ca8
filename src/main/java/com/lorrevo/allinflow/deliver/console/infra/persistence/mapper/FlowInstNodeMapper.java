/*
 * Binds BaseMapper's generic operations to FlowInstNodePO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowInstNodePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface FlowInstNodeMapper extends BaseMapper<FlowInstNodePO> {
}
