/*
 * Binds BaseMapper's generic operations to FlowConfLocalePO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowConfLocalePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface FlowConfLocaleMapper extends BaseMapper<FlowConfLocalePO> {
}
