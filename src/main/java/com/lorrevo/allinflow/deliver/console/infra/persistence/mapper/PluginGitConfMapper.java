/*
 * Binds BaseMapper's generic operations to PluginGitConfPO and declares no methods of its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginGitConfPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PluginGitConfMapper extends BaseMapper<PluginGitConfPO> {
}
