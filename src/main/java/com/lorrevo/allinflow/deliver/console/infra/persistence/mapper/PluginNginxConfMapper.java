/*
 * Binds BaseMapper's generic operations to PluginNginxConfPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginNginxConfPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PluginNginxConfMapper extends BaseMapper<PluginNginxConfPO> {
}
