/*
 * Exposes PluginExecLogService as a Spring bean whose behaviour comes wholly from BaseServiceImpl,
 * typed on PluginExecLogDTO, PluginExecLogDO and PluginExecLogRepository, with no methods or
 * fields of its own.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginExecLogRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginExecLogDO;
import com.lorrevo.allinflow.deliver.console.facade.PluginExecLogService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginExecLogDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * By-name injection or a qualifier must use this explicit bean name.
 */
@Service("pluginExecLogServiceImpl")
public class PluginExecLogServiceImpl extends BaseServiceImpl<PluginExecLogDTO, PluginExecLogDO, PluginExecLogRepository> implements PluginExecLogService {
}
