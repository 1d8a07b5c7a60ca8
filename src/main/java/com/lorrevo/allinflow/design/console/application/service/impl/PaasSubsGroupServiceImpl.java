/*
 * Registers a Spring bean named paasSubsGroupServiceImpl for PaasSubsGroupService. It declares no
 * members, so all its behaviour comes from BaseServiceImpl, typed with PaasSubsGroupDTO,
 * PaasSubsGroupDO and PaasSubsGroupRepository.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasSubsGroupRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasSubsGroupDO;
import com.lorrevo.allinflow.design.console.facade.PaasSubsGroupService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasSubsGroupDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paasSubsGroupServiceImpl")
public class PaasSubsGroupServiceImpl extends BaseServiceImpl<PaasSubsGroupDTO, PaasSubsGroupDO, PaasSubsGroupRepository> implements PaasSubsGroupService {
}
