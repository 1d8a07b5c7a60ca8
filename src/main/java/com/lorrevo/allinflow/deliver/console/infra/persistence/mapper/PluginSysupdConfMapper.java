/*
 * Binds BaseMapper's generic operations to PluginSysupdConfPO and declares no further methods of
 * its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginSysupdConfPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PluginSysupdConfMapper extends BaseMapper<PluginSysupdConfPO> {
}
