/*
 * Serves PluginShellConfRepository as the Spring bean "pluginShellConfRepositoryImpl". Every
 * operation comes from BaseRepositoryImpl, bound here to PluginShellConfDO, PluginShellConfPO and
 * PluginShellConfMapper, because the class declares nothing itself.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginShellConfRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginShellConfDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PluginShellConfMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginShellConfPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

@Service("pluginShellConfRepositoryImpl")
public class PluginShellConfRepositoryImpl extends BaseRepositoryImpl<PluginShellConfDO, PluginShellConfPO, PluginShellConfMapper> implements PluginShellConfRepository {
}
