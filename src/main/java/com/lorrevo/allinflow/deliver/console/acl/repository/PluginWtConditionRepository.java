package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PluginWtConditionDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 人工审核构建插件函数条件信息表数据仓库类
 */
public interface PluginWtConditionRepository extends BaseRepository<PluginWtConditionDO> {

}
