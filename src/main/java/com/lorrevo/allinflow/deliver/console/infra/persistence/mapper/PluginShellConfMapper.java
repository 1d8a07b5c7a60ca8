/*
 * Binds BaseMapper's generic operations to PluginShellConfPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginShellConfPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PluginShellConfMapper extends BaseMapper<PluginShellConfPO> {
}
