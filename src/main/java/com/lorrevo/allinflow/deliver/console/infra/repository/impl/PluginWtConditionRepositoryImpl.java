/*
 * Serves PluginWtConditionRepository as the Spring bean "pluginWtConditionRepositoryImpl". Its
 * body is empty, so all operations are inherited from BaseRepositoryImpl typed by
 * PluginWtConditionDO, PluginWtConditionPO and PluginWtConditionMapper.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginWtConditionRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginWtConditionDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PluginWtConditionMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginWtConditionPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

@Service("pluginWtConditionRepositoryImpl")
public class PluginWtConditionRepositoryImpl extends BaseRepositoryImpl<PluginWtConditionDO, PluginWtConditionPO, PluginWtConditionMapper> implements PluginWtConditionRepository {
}
