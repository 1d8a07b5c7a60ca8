/*
 * Binds BaseMapper's generic operations to PluginFolderInfoPO and declares no further methods of
 * its own.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.mapper;

import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginFolderInfoPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PluginFolderInfoMapper extends BaseMapper<PluginFolderInfoPO> {
}
