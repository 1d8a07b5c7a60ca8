/*
 * Serves PluginExecLogHRepository as the Spring bean "pluginExecLogHRepositoryImpl". With no
 * members of its own, it relies entirely on BaseRepositoryImpl over PluginExecLogHDO,
 * PluginExecLogHPO and PluginExecLogHMapper.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginExecLogHRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginExecLogHDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PluginExecLogHMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginExecLogHPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

@Service("pluginExecLogHRepositoryImpl")
public class PluginExecLogHRepositoryImpl extends BaseRepositoryImpl<PluginExecLogHDO, PluginExecLogHPO, PluginExecLogHMapper> implements PluginExecLogHRepository {
}
