/*
 * Binds BaseMapper's generic operations to FlowHistNodePO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowHistNodePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface FlowHistNodeMapper extends BaseMapper<FlowHistNodePO> {
}
