/*
 * Registers a Spring bean named sAgentInfoServiceImpl for SAgentInfoService. It declares no
 * members, so all its behaviour comes from BaseServiceImpl, typed with SAgentInfoDTO, SAgentInfoDO
 * and SAgentInfoRepository.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.SAgentInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.SAgentInfoDO;
import com.lorrevo.allinflow.deliver.console.facade.SAgentInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.SAgentInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("sAgentInfoServiceImpl")
public class SAgentInfoServiceImpl extends BaseServiceImpl<SAgentInfoDTO, SAgentInfoDO, SAgentInfoRepository> implements SAgentInfoService {
}
