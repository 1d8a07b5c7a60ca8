/*
 * Binds BaseMapper's generic operations to PluginExecLogHPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginExecLogHPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PluginExecLogHMapper extends BaseMapper<PluginExecLogHPO> {
}
