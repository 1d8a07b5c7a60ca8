package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PluginShellConfDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * Shell脚本执行插件信息数据仓库类
 */
public interface PluginShellConfRepository extends BaseRepository<PluginShellConfDO> {

}
