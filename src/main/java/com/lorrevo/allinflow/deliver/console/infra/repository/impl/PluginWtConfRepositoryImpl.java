/*
 * Serves PluginWtConfRepository as the Spring bean "pluginWtConfRepositoryImpl". It declares
 * nothing, so every operation comes from BaseRepositoryImpl over PluginWtConfDO, PluginWtConfPO
 * and PluginWtConfMapper.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginWtConfRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginWtConfDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PluginWtConfMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginWtConfPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

@Service("pluginWtConfRepositoryImpl")
public class PluginWtConfRepositoryImpl extends BaseRepositoryImpl<PluginWtConfDO, PluginWtConfPO, PluginWtConfMapper> implements PluginWtConfRepository {
}
