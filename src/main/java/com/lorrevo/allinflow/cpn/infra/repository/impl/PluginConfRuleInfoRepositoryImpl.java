package com.lorrevo.allinflow.cpn.infra.repository.impl;

import com.lorrevo.allinflow.cpn.acl.repository.PluginConfRuleInfoRepository;
import com.lorrevo.allinflow.cpn.domain.entity.PluginConfRuleInfoDO;
import com.lorrevo.allinflow.cpn.infra.persistence.mapper.PluginConfRuleInfoMapper;
import com.lorrevo.allinflow.cpn.infra.persistence.po.PluginConfRuleInfoPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * 规则信息配置  服务实现类
 *
 */
@Service("pluginConfRuleInfoRepositoryImpl")
public class PluginConfRuleInfoRepositoryImpl extends BaseRepositoryImpl<PluginConfRuleInfoDO, PluginConfRuleInfoPO, PluginConfRuleInfoMapper> implements PluginConfRuleInfoRepository {


}
