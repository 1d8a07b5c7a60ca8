package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PluginMysqlConfDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * MYSQL安装构建插件信息表数据仓库类
 */
public interface PluginMysqlConfRepository extends BaseRepository<PluginMysqlConfDO> {

}
