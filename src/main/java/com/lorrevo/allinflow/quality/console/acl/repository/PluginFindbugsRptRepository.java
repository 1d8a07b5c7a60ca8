package com.lorrevo.allinflow.quality.console.acl.repository;

import com.lorrevo.allinflow.quality.console.domain.entity.PluginFindbugsRptDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * <p>
 * FINDBUGS报告 Repository
 * </p>
 *
 */
public interface PluginFindbugsRptRepository extends BaseRepository<PluginFindbugsRptDO> {

}
