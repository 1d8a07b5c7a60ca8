/*
 * Exposes PluginMavenConfService as a Spring bean whose behaviour comes wholly from
 * BaseServiceImpl, typed on PluginMavenConfDTO, PluginMavenConfDO and PluginMavenConfRepository,
 * with no methods or fields of its own.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginMavenConfRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginMavenConfDO;
import com.lorrevo.allinflow.deliver.console.facade.PluginMavenConfService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginMavenConfDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * By-name injection or a qualifier must use this explicit bean name.
 */
@Service("pluginMavenConfServiceImpl")
public class PluginMavenConfServiceImpl extends BaseServiceImpl<PluginMavenConfDTO, PluginMavenConfDO, PluginMavenConfRepository> implements PluginMavenConfService {
}
