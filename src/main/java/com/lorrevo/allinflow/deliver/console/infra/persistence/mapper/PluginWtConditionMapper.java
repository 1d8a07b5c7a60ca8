/*
 * Binds BaseMapper's generic operations to PluginWtConditionPO and declares no further methods of
 * its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginWtConditionPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PluginWtConditionMapper extends BaseMapper<PluginWtConditionPO> {
}
