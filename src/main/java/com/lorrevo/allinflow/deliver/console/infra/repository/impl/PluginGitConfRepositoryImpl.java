/*
 * Serves PluginGitConfRepository as the Spring bean "pluginGitConfRepositoryImpl". All behaviour
 * is inherited from BaseRepositoryImpl, typed by PluginGitConfDO, PluginGitConfPO and
 * PluginGitConfMapper.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginGitConfRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginGitConfDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PluginGitConfMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginGitConfPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

@Service("pluginGitConfRepositoryImpl")
public class PluginGitConfRepositoryImpl extends BaseRepositoryImpl<PluginGitConfDO, PluginGitConfPO, PluginGitConfMapper> implements PluginGitConfRepository {
}
