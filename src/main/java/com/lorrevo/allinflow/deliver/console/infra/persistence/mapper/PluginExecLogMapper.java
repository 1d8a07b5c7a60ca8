/*
 * Binds BaseMapper's generic operations to PluginExecLogPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginExecLogPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PluginExecLogMapper extends BaseMapper<PluginExecLogPO> {
}
