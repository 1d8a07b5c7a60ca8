/*
 * Serves PluginSysupdConfRepository as the Spring bean "pluginSysupdConfRepositoryImpl". With no
 * members of its own, it offers only what BaseRepositoryImpl provides for PluginSysupdConfDO and
 * PluginSysupdConfPO through PluginSysupdConfMapper.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginSysupdConfRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginSysupdConfDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PluginSysupdConfMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginSysupdConfPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

@Service("pluginSysupdConfRepositoryImpl")
public class PluginSysupdConfRepositoryImpl extends BaseRepositoryImpl<PluginSysupdConfDO, PluginSysupdConfPO, PluginSysupdConfMapper> implements PluginSysupdConfRepository {
}
