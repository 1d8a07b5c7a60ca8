/*
 * Spring service registered as pluginFindbugsModuleServiceImpl that declares no methods; every
 * PluginFindbugsModuleService operation comes from BaseServiceImpl, typed with the module DTO, DO
 * and repository. The explicit bean name stays fixed even if the class is renamed.
 */
package com.lorrevo.allinflow.quality.console.application.service.impl;

import com.lorrevo.allinflow.quality.console.acl.repository.PluginFindbugsModuleRepository;
import com.lorrevo.allinflow.quality.console.domain.entity.PluginFindbugsModuleDO;
import com.lorrevo.allinflow.quality.console.facade.PluginFindbugsModuleService;
import com.lorrevo.allinflow.quality.console.facade.dto.PluginFindbugsModuleDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("pluginFindbugsModuleServiceImpl")
public class PluginFindbugsModuleServiceImpl extends BaseServiceImpl<PluginFindbugsModuleDTO, PluginFindbugsModuleDO, PluginFindbugsModuleRepository> implements PluginFindbugsModuleService {
}
