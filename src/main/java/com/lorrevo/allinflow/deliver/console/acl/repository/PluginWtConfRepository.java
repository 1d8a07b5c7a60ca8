package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PluginWtConfDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 人工审核构建插件信息数据仓库类
 */
public interface PluginWtConfRepository extends BaseRepository<PluginWtConfDO> {

}
