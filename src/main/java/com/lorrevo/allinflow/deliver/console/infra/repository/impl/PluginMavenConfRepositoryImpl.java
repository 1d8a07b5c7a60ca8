/*
 * Serves PluginMavenConfRepository as the Spring bean "pluginMavenConfRepositoryImpl". Having no
 * members, it exposes only the BaseRepositoryImpl operations over PluginMavenConfDO,
 * PluginMavenConfPO and PluginMavenConfMapper.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginMavenConfRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginMavenConfDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PluginMavenConfMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginMavenConfPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

@Service("pluginMavenConfRepositoryImpl")
public class PluginMavenConfRepositoryImpl extends BaseRepositoryImpl<PluginMavenConfDO, PluginMavenConfPO, PluginMavenConfMapper> implements PluginMavenConfRepository {
}
