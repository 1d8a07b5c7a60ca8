/*
 * Spring service bean pluginDeployJavaServiceImpl with no methods of its own; BaseServiceImpl
 * provides all operations over PluginDeployJavaDTO, PluginDeployJavaDO and
 * PluginDeployJavaRepository.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginDeployJavaRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginDeployJavaDO;
import com.lorrevo.allinflow.deliver.console.facade.PluginDeployJavaService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PluginDeployJavaDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("pluginDeployJavaServiceImpl")
public class PluginDeployJavaServiceImpl extends BaseServiceImpl<PluginDeployJavaDTO, PluginDeployJavaDO, PluginDeployJavaRepository> implements PluginDeployJavaService {
}
