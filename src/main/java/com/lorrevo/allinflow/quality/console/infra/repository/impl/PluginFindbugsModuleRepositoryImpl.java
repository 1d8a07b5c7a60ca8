package com.lorrevo.allinflow.quality.console.infra.repository.impl;

import com.lorrevo.allinflow.quality.console.acl.repository.PluginFindbugsModuleRepository;
import com.lorrevo.allinflow.quality.console.domain.entity.PluginFindbugsModuleDO;
import com.lorrevo.allinflow.quality.console.infra.persistence.mapper.PluginFindbugsModuleMapper;
import com.lorrevo.allinflow.quality.console.infra.persistence.po.PluginFindbugsModulePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * findbugs报告-模块表仓库实现类
 */
@Service("pluginFindbugsModuleRepositoryImpl")
public class PluginFindbugsModuleRepositoryImpl extends BaseRepositoryImpl<PluginFindbugsModuleDO, PluginFindbugsModulePO, PluginFindbugsModuleMapper> implements PluginFindbugsModuleRepository {


}
