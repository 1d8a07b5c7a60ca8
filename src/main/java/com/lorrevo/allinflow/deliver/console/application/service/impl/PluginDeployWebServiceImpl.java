/*
 * Exposes PluginDeployWebService as a Spring bean whose behaviour comes wholly from
 * BaseServiceImpl, typed on PluginDeployWebDTO, PluginDeployWebDO and PluginDeployWebRepository,
 * with no methods or fields of its own.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginDeployWebRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginDeployWebDO;
import com.lorrevo.allinflow.deliver.console.facade.PluginDeployWebService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginDeployWebDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * By-name injection or a qualifier must use this explicit bean name.
 */
@Service("pluginDeployWebServiceImpl")
public class PluginDeployWebServiceImpl extends BaseServiceImpl<PluginDeployWebDTO, PluginDeployWebDO, PluginDeployWebRepository> implements PluginDeployWebService {
}
