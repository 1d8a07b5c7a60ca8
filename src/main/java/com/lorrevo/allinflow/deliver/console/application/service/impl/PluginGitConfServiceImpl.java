/*
 * Exposes PluginGitConfService as a Spring bean whose behaviour comes wholly from BaseServiceImpl,
 * typed on PluginGitConfDTO, PluginGitConfDO and PluginGitConfRepository, with no methods or
 * fields of its own.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginGitConfRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginGitConfDO;
import com.lorrevo.allinflow.deliver.console.facade.PluginGitConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginGitConfDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * By-name injection or a qualifier must use this explicit bean name.
 */
@Service("pluginGitConfServiceImpl")
public class PluginGitConfServiceImpl extends BaseServiceImpl<PluginGitConfDTO, PluginGitConfDO, PluginGitConfRepository> implements PluginGitConfService {
}
