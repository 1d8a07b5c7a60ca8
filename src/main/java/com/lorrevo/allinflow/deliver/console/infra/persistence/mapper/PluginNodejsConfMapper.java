/*
 * Binds BaseMapper's generic operations to PluginNodejsConfPO and declares no further methods of
 * its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginNodejsConfPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PluginNodejsConfMapper extends BaseMapper<PluginNodejsConfPO> {
}
