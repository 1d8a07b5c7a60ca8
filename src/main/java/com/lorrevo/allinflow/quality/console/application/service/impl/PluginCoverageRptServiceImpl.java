/*
 * Spring service registered as pluginCoverageRptServiceImpl with no methods of its own; all
 * PluginCoverageRptService operations are inherited from BaseServiceImpl, typed with the coverage
 * report DTO, DO and repository. The explicit bean name survives a class rename.
 */
package com.lorrevo.allinflow.quality.console.application.service.impl;

import com.lorrevo.allinflow.quality.console.acl.repository.PluginCoverageRptRepository;
import com.lorrevo.allinflow.quality.console.domain.entity.PluginCoverageRptDO;
import com.lorrevo.allinflow.quality.console.facade.PluginCoverageRptService;
import com.lorrevo.allinflow.quality.console.facade.dto.PluginCoverageRptDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("pluginCoverageRptServiceImpl")
public class PluginCoverageRptServiceImpl extends BaseServiceImpl<PluginCoverageRptDTO, PluginCoverageRptDO, PluginCoverageRptRepository> implements PluginCoverageRptService {
}
