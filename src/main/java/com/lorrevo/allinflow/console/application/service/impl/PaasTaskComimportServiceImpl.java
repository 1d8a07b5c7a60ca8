/*
 * Spring service for PaasTaskComimport records that declares no members, so every call it answers
 * is handled by BaseServiceImpl, working on the PaasTaskComimport DTO, entity and repository named
 * here.
 */
package com.lorrevo.allinflow.console.application.service.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskComimportRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskComimportDO;
import com.lorrevo.allinflow.console.facade.PaasTaskComimportService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskComimportDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PaasTaskComimportServiceImpl extends BaseServiceImpl<PaasTaskComimportDTO, PaasTaskComimportDO, PaasTaskComimportRepository> implements PaasTaskComimportService {
}
