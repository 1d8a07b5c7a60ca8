/*
 * Serves PluginDeployWebRepository as the Spring bean "pluginDeployWebRepositoryImpl". Every
 * operation is inherited from BaseRepositoryImpl, typed by PluginDeployWebDO, PluginDeployWebPO
 * and PluginDeployWebMapper.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PluginDeployWebRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PluginDeployWebDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PluginDeployWebMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PluginDeployWebPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

@Service("pluginDeployWebRepositoryImpl")
public class PluginDeployWebRepositoryImpl extends BaseRepositoryImpl<PluginDeployWebDO, PluginDeployWebPO, PluginDeployWebMapper> implements PluginDeployWebRepository {
}
