/*
 * Spring service for artifact result records with no methods of its own; it relies on
 * BaseServiceImpl bound to PaasArtifactResultDTO, PaasArtifactResultDO and
 * PaasArtifactResultRepository.
 */
package com.lorrevo.allinflow.console.application.service.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasArtifactResultRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasArtifactResultDO;
import com.lorrevo.allinflow.console.facade.PaasArtifactResultService;
import com.lorrevo.allinflow.console.facade.dto.PaasArtifactResultDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PaasArtifactResultServiceImpl extends BaseServiceImpl<PaasArtifactResultDTO, PaasArtifactResultDO, PaasArtifactResultRepository> implements PaasArtifactResultService {
}
