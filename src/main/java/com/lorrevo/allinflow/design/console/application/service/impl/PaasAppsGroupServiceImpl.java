/*
 * Registers a Spring bean named paasAppsGroupServiceImpl for PaasAppsGroupService. It declares no
 * members, so all its behaviour comes from BaseServiceImpl, typed with PaasAppsGroupDTO,
 * PaasAppsGroupDO and PaasAppsGroupRepository.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsGroupRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsGroupDO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsGroupService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsGroupDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paasAppsGroupServiceImpl")
public class PaasAppsGroupServiceImpl extends BaseServiceImpl<PaasAppsGroupDTO, PaasAppsGroupDO, PaasAppsGroupRepository> implements PaasAppsGroupService {
}
