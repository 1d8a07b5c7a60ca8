/*
 * Binds BaseMapper's generic operations to PluginMavenConfPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginMavenConfPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PluginMavenConfMapper extends BaseMapper<PluginMavenConfPO> {
}
