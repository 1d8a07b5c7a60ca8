/*
 * Serves PluginMysqlConfRepository as the Spring bean "pluginMysqlConfRepositoryImpl". It declares
 * nothing, so all operations come from BaseRepositoryImpl bound to PluginMysqlConfDO,
 * PluginMysqlConfPO and PluginMysqlConfMapper.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginMysqlConfRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginMysqlConfDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PluginMysqlConfMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginMysqlConfPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

@Service("pluginMysqlConfRepositoryImpl")
public class PluginMysqlConfRepositoryImpl extends BaseRepositoryImpl<PluginMysqlConfDO, PluginMysqlConfPO, PluginMysqlConfMapper> implements PluginMysqlConfRepository {
}
