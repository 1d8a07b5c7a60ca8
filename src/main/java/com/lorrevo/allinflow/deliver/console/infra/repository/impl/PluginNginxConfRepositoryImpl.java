/*
 * Serves PluginNginxConfRepository as the Spring bean "pluginNginxConfRepositoryImpl". The empty
 * body means every call goes to BaseRepositoryImpl, typed by PluginNginxConfDO, PluginNginxConfPO
 * and PluginNginxConfMapper.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginNginxConfRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginNginxConfDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PluginNginxConfMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginNginxConfPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

@Service("pluginNginxConfRepositoryImpl")
public class PluginNginxConfRepositoryImpl extends BaseRepositoryImpl<PluginNginxConfDO, PluginNginxConfPO, PluginNginxConfMapper> implements PluginNginxConfRepository {
}
