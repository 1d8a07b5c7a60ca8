/*
 * Spring service bean for PaasTaskAppops records with no members of its own, so all of its
 * behaviour comes from BaseServiceImpl, typed by the PaasTaskAppops DTO, entity and repository.
 */
package com.lorrevo.allinflow.console.application.service.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskAppopsRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskAppopsDO;
import com.lorrevo.allinflow.console.facade.PaasTaskAppopsService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskAppopsDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PaasTaskAppopsServiceImpl extends BaseServiceImpl<PaasTaskAppopsDTO, PaasTaskAppopsDO, PaasTaskAppopsRepository> implements PaasTaskAppopsService {
}
