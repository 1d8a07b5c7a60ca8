/*
 * Binds BaseMapper's generic operations to FlowHistMasterPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowHistMasterPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface FlowHistMasterMapper extends BaseMapper<FlowHistMasterPO> {
}
