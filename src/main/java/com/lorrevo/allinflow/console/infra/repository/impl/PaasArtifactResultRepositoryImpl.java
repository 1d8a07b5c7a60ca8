/*
 * Spring repository bean for artifact results whose whole behaviour comes from BaseRepositoryImpl,
 * typed with PaasArtifactResultDO, PaasArtifactResultPO and PaasArtifactResultMapper; it declares
 * nothing of its own.
 */
package com.lorrevo.allinflow.console.infra.repository.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasArtifactResultRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasArtifactResultDO;
import com.lorrevo.allinflow.console.infra.persistence.mapper.PaasArtifactResultMapper;
import com.lorrevo.allinflow.console.infra.persistence.po.PaasArtifactResultPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository
public class PaasArtifactResultRepositoryImpl extends BaseRepositoryImpl<PaasArtifactResultDO, PaasArtifactResultPO, PaasArtifactResultMapper> implements PaasArtifactResultRepository {
}
