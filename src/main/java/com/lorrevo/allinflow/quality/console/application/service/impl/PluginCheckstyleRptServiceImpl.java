package com.lorrevo.allinflow.quality.console.application.service.impl;

import com.lorrevo.allinflow.quality.console.acl.repository.PluginCheckstyleRptRepository;
import com.lorrevo.allinflow.quality.console.domain.entity.PluginCheckstyleRptDO;
import com.lorrevo.allinflow.quality.console.facade.PluginCheckstyleRptService;
import com.lorrevo.allinflow.quality.console.facade.dto.PluginCheckstyleRptDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name matches Spring's default name for this class.
 */
@Service("pluginCheckstyleRptServiceImpl")
public class PluginCheckstyleRptServiceImpl extends BaseServiceImpl<PluginCheckstyleRptDTO, PluginCheckstyleRptDO, PluginCheckstyleRptRepository> implements PluginCheckstyleRptService {
}
