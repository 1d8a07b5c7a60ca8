/*
 * Binds BaseMapper's generic operations to PluginMysqlConfPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginMysqlConfPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PluginMysqlConfMapper extends BaseMapper<PluginMysqlConfPO> {
}
