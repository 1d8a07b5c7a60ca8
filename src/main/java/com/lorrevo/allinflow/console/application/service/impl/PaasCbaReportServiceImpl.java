/*
 * Spring service for CBA report records with no methods of its own; it relies on BaseServiceImpl
 * bound to PaasCbaReportDTO, PaasCbaReportDO and PaasCbaReportRepository.
 */
package com.lorrevo.allinflow.console.application.service.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasCbaReportRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasCbaReportDO;
import com.lorrevo.allinflow.console.facade.PaasCbaReportService;
import com.lorrevo.allinflow.console.facade.dto.PaasCbaReportDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PaasCbaReportServiceImpl extends BaseServiceImpl<PaasCbaReportDTO, PaasCbaReportDO, PaasCbaReportRepository> implements PaasCbaReportService {
}
