/*
 * Binds BaseMapper's generic operations to FlowConfValidatePO and declares no further methods of
 * its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.FlowConfValidatePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface FlowConfValidateMapper extends BaseMapper<FlowConfValidatePO> {
}
