/*
 * Binds BaseMapper's generic operations to PluginDeployWebPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginDeployWebPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PluginDeployWebMapper extends BaseMapper<PluginDeployWebPO> {
}
