/*
 * Spring bean for app relation records. It declares no methods of its own, so every operation is
 * the generic DTO/DO handling BaseServiceImpl performs through PaasAppsRelationRepository.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsRelationRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsRelationDO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsRelationService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsRelationDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paasAppsRelationServiceImpl")
public class PaasAppsRelationServiceImpl extends BaseServiceImpl<PaasAppsRelationDTO, PaasAppsRelationDO, PaasAppsRelationRepository> implements PaasAppsRelationService {
}
