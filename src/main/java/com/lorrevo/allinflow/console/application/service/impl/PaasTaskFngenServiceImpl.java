/*
 * Spring bean serving PaasTaskFngen records with no code of its own; BaseServiceImpl supplies the
 * behaviour, bound to the PaasTaskFngen DTO, entity and repository types given as arguments.
 */
package com.lorrevo.allinflow.console.application.service.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskFngenRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskFngenDO;
import com.lorrevo.allinflow.console.facade.PaasTaskFngenService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskFngenDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PaasTaskFngenServiceImpl extends BaseServiceImpl<PaasTaskFngenDTO, PaasTaskFngenDO, PaasTaskFngenRepository> implements PaasTaskFngenService {
}
