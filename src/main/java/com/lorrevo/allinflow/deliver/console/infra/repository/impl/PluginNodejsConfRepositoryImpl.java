/*
 * Serves PluginNodejsConfRepository as the Spring bean "pluginNodejsConfRepositoryImpl". It adds
 * no methods, so all operations are inherited from BaseRepositoryImpl over PluginNodejsConfDO,
 * PluginNodejsConfPO and PluginNodejsConfMapper.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginNodejsConfRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginNodejsConfDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PluginNodejsConfMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginNodejsConfPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

@Service("pluginNodejsConfRepositoryImpl")
public class PluginNodejsConfRepositoryImpl extends BaseRepositoryImpl<PluginNodejsConfDO, PluginNodejsConfPO, PluginNodejsConfMapper> implements PluginNodejsConfRepository {
}
