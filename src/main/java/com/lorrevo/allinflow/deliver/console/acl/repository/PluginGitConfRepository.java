package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PluginGitConfDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * Git版本脚本构建插件信息表数据仓库类
 */
public interface PluginGitConfRepository extends BaseRepository<PluginGitConfDO> {

}
