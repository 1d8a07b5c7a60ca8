/*
 * Spring repository bean for cba reports whose whole behaviour comes from BaseRepositoryImpl,
 * typed with PaasCbaReportDO, PaasCbaReportPO and PaasCbaReportMapper; it declares nothing itself.
 */
package com.lorrevo.allinflow.console.infra.repository.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasCbaReportRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasCbaReportDO;
import com.lorrevo.allinflow.console.infra.persistence.mapper.PaasCbaReportMapper;
import com.lorrevo.allinflow.console.infra.persistence.po.PaasCbaReportPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository
public class PaasCbaReportRepositoryImpl extends BaseRepositoryImpl<PaasCbaReportDO, PaasCbaReportPO, PaasCbaReportMapper> implements PaasCbaReportRepository {
}
