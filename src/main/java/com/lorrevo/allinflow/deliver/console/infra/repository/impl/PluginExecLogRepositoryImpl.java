/*
 * Serves PluginExecLogRepository as the Spring bean "pluginExecLogRepositoryImpl". Its body is
 * empty, so all operations come from BaseRepositoryImpl for PluginExecLogDO and PluginExecLogPO
 * via PluginExecLogMapper.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginExecLogRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginExecLogDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PluginExecLogMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginExecLogPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

@Service("pluginExecLogRepositoryImpl")
public class PluginExecLogRepositoryImpl extends BaseRepositoryImpl<PluginExecLogDO, PluginExecLogPO, PluginExecLogMapper> implements PluginExecLogRepository {
}
