/*
 * Binds BaseMapper's generic operations to FlowInstMasterPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowInstMasterPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface FlowInstMasterMapper extends BaseMapper<FlowInstMasterPO> {
}
