/*
 * Spring service registered as pluginFindbugsRptServiceImpl with no methods of its own; all
 * PluginFindbugsRptService operations are inherited from BaseServiceImpl, typed with the findbugs
 * report DTO, DO and repository. The explicit bean name survives a class rename.
 */
package com.lorrevo.allinflow.quality.console.application.service.impl;

import com.lorrevo.allinflow.quality.console.acl.repository.PluginFindbugsRptRepository;
import com.lorrevo.allinflow.quality.console.domain.entity.PluginFindbugsRptDO;
import com.lorrevo.allinflow.quality.console.facade.PluginFindbugsRptService;
import com.lorrevo.allinflow.quality.console.facade.dto.PluginFindbugsRptDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("pluginFindbugsRptServiceImpl")
public class PluginFindbugsRptServiceImpl extends BaseServiceImpl<PluginFindbugsRptDTO, PluginFindbugsRptDO, PluginFindbugsRptRepository> implements PluginFindbugsRptService {
}
