package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PluginMavenConfDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * MAVEN打包构建插件信息表数据仓库类
 */
public interface PluginMavenConfRepository extends BaseRepository<PluginMavenConfDO> {

}
