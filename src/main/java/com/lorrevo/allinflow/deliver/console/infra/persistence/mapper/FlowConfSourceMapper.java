/*
 * Binds BaseMapper's generic operations to FlowConfSourcePO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowConfSourcePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface FlowConfSourceMapper extends BaseMapper<FlowConfSourcePO> {
}
