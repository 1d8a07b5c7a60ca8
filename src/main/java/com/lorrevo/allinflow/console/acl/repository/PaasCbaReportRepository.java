/*
 * Repository contract for PaasCbaReportDO with only inherited operations.
 */
package com.lorrevo.allinflow.console.acl.repository;

import com.lorrevo.allinflow.console.domain.entity.PaasCbaReportDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface PaasCbaReportRepository extends BaseRepository<PaasCbaReportDO> {
}
