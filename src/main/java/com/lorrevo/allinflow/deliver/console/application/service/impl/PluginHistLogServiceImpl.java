/*
 * Registers a Spring bean named pluginHistLogServiceImpl for PluginHistLogService. It declares no
 * members, so all its behaviour comes from BaseServiceImpl, typed with PluginHistLogDTO,
 * PluginHistLogDO and PluginHistLogRepository.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginHistLogRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginHistLogDO;
import com.lorrevo.allinflow.deliver.console.facade.PluginHistLogService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginHistLogDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("pluginHistLogServiceImpl")
public class PluginHistLogServiceImpl extends BaseServiceImpl<PluginHistLogDTO, PluginHistLogDO, PluginHistLogRepository> implements PluginHistLogService {
}
