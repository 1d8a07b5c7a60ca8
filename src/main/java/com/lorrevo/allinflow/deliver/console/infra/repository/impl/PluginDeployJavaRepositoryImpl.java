/*
 * Serves PluginDeployJavaRepository as the Spring bean "pluginDeployJavaRepositoryImpl". It
 * declares no members, so all operations come from BaseRepositoryImpl bound to PluginDeployJavaDO,
 * PluginDeployJavaPO and PluginDeployJavaMapper.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginDeployJavaRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginDeployJavaDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PluginDeployJavaMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginDeployJavaPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

@Service("pluginDeployJavaRepositoryImpl")
public class PluginDeployJavaRepositoryImpl extends BaseRepositoryImpl<PluginDeployJavaDO, PluginDeployJavaPO, PluginDeployJavaMapper> implements PluginDeployJavaRepository {
}
