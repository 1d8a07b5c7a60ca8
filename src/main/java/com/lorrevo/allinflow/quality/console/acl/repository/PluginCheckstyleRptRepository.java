package com.lorrevo.allinflow.quality.console.acl.repository;

import com.lorrevo.allinflow.quality.console.domain.entity.PluginCheckstyleRptDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * <p>
 * CHECKSTYLE报告 Repository
 * </p>
 *
 */
public interface PluginCheckstyleRptRepository extends BaseRepository<PluginCheckstyleRptDO> {

}
