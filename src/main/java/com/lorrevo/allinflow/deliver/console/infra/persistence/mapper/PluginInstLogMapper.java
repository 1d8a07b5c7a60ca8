/*
 * Binds BaseMapper's generic operations to PluginInstLogPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginInstLogPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PluginInstLogMapper extends BaseMapper<PluginInstLogPO> {
}
