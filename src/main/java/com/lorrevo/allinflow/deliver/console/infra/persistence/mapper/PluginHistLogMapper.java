/*
 * Binds BaseMapper's generic operations to PluginHistLogPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginHistLogPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PluginHistLogMapper extends BaseMapper<PluginHistLogPO> {
}
