/*
 * Binds BaseMapper's generic operations to PluginDeployJavaPO and declares no further methods of
 * its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginDeployJavaPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PluginDeployJavaMapper extends BaseMapper<PluginDeployJavaPO> {
}
