package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PluginSysupdConfDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 发版插件信息表数据仓库类
 */
public interface PluginSysupdConfRepository extends BaseRepository<PluginSysupdConfDO> {

}
