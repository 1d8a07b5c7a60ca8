/*
 * Binds BaseMapper's generic operations to PluginWtConfPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginWtConfPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PluginWtConfMapper extends BaseMapper<PluginWtConfPO> {
}
