package com.lorrevo.allinflow.quality.console.acl.repository;

import com.lorrevo.allinflow.quality.console.domain.entity.PluginFindbugsModuleDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * <p>
 * FindBugs模块报告 Repository
 * </p>
 *
 */
public interface PluginFindbugsModuleRepository extends BaseRepository<PluginFindbugsModuleDO> {

}
