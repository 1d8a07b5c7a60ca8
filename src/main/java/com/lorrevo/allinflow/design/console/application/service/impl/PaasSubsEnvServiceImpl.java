/*
 * Spring bean for an app system's environments. It has no methods of its own and relies wholly on
 * the generic DTO/DO operations BaseServiceImpl provides through PaasSubsEnvRepository.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasSubsEnvRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasSubsEnvDO;
import com.lorrevo.allinflow.design.console.facade.PaasSubsEnvService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasSubsEnvDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paasSubsEnvServiceImpl")
public class PaasSubsEnvServiceImpl extends BaseServiceImpl<PaasSubsEnvDTO, PaasSubsEnvDO, PaasSubsEnvRepository> implements PaasSubsEnvService {
}
