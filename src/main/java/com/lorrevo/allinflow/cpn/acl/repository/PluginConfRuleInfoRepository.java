package com.lorrevo.allinflow.cpn.acl.repository;

import com.lorrevo.allinflow.cpn.domain.entity.PluginConfRuleInfoDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 插件规则类属性校验配置结果持久对象接口
 *
 */
public interface PluginConfRuleInfoRepository extends BaseRepository<PluginConfRuleInfoDO> {

}
