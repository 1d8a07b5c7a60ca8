/*
 * Spring service for PaasTaskJobgen records with no members of its own, so its behaviour comes
 * wholly from BaseServiceImpl, typed by the PaasTaskJobgen DTO, entity and repository.
 */
package com.lorrevo.allinflow.console.application.service.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskJobgenRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskJobgenDO;
import com.lorrevo.allinflow.console.facade.PaasTaskJobgenService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskJobgenDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PaasTaskJobgenServiceImpl extends BaseServiceImpl<PaasTaskJobgenDTO, PaasTaskJobgenDO, PaasTaskJobgenRepository> implements PaasTaskJobgenService {
}
