package com.lorrevo.allinflow.cpn.infra.persistence.mapper;

import com.lorrevo.allinflow.cpn.infra.persistence.po.PluginConfRuleInfoPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**
 * 路径规则配置表
 */
public interface PluginConfRuleInfoMapper extends BaseMapper<PluginConfRuleInfoPO> {

}
