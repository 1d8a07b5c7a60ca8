/*
 * Registers a Spring service for PaasTaskMetascan records that declares nothing itself; the DTO,
 * entity and repository type arguments bind the generic operations it inherits from
 * BaseServiceImpl.
 */
package com.lorrevo.allinflow.console.application.service.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskMetascanRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskMetascanDO;
import com.lorrevo.allinflow.console.facade.PaasTaskMetascanService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskMetascanDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PaasTaskMetascanServiceImpl extends BaseServiceImpl<PaasTaskMetascanDTO, PaasTaskMetascanDO, PaasTaskMetascanRepository> implements PaasTaskMetascanService {
}
