/*
 * Registers a Spring bean named pluginInstLogServiceImpl for PluginInstLogService. It declares no
 * members, so all its behaviour comes from BaseServiceImpl, typed with PluginInstLogDTO,
 * PluginInstLogDO and PluginInstLogRepository.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginInstLogRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginInstLogDO;
import com.lorrevo.allinflow.deliver.console.facade.PluginInstLogService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginInstLogDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("pluginInstLogServiceImpl")
public class PluginInstLogServiceImpl extends BaseServiceImpl<PluginInstLogDTO, PluginInstLogDO, PluginInstLogRepository> implements PluginInstLogService {
}
