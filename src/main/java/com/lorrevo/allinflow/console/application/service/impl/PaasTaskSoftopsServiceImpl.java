/*
 * Registers a Spring service for PaasTaskSoftops records with no code of its own, so the generic
 * operations of BaseServiceImpl, typed by its DTO, entity and repository, are all it offers.
 */
package com.lorrevo.allinflow.console.application.service.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskSoftopsRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskSoftopsDO;
import com.lorrevo.allinflow.console.facade.PaasTaskSoftopsService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskSoftopsDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PaasTaskSoftopsServiceImpl extends BaseServiceImpl<PaasTaskSoftopsDTO, PaasTaskSoftopsDO, PaasTaskSoftopsRepository> implements PaasTaskSoftopsService {
}
