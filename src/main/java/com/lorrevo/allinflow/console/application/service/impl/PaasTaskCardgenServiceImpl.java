/*
 * Registers a Spring service for PaasTaskCardgen records that declares nothing itself; its DTO,
 * entity and repository type arguments bind the generic operations it inherits from
 * BaseServiceImpl.
 */
package com.lorrevo.allinflow.console.application.service.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskCardgenRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskCardgenDO;
import com.lorrevo.allinflow.console.facade.PaasTaskCardgenService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskCardgenDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PaasTaskCardgenServiceImpl extends BaseServiceImpl<PaasTaskCardgenDTO, PaasTaskCardgenDO, PaasTaskCardgenRepository> implements PaasTaskCardgenService {
}
