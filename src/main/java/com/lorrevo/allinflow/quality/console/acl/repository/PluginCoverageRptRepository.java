package com.lorrevo.allinflow.quality.console.acl.repository;

import com.lorrevo.allinflow.quality.console.domain.entity.PluginCoverageRptDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * <p>
 * 覆盖率报告 Repository
 * </p>
 *
 */
public interface PluginCoverageRptRepository extends BaseRepository<PluginCoverageRptDO> {

}
