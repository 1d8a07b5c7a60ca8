/*
 * Exposes PluginExecLogHService as a Spring bean whose behaviour comes wholly from
 * BaseServiceImpl, typed on PluginExecLogHDTO, PluginExecLogHDO and PluginExecLogHRepository, with
 * no methods or fields of its own.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginExecLogHRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginExecLogHDO;
import com.lorrevo.allinflow.deliver.console.facade.PluginExecLogHService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginExecLogHDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * By-name injection or a qualifier must use this explicit bean name.
 */
@Service("pluginExecLogHServiceImpl")
public class PluginExecLogHServiceImpl extends BaseServiceImpl<PluginExecLogHDTO, PluginExecLogHDO, PluginExecLogHRepository> implements PluginExecLogHService {
}
