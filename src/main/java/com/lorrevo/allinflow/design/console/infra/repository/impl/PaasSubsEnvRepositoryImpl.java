/*
 * Registers a Spring repository for system environments with no methods of its own; everything
 * comes from BaseRepositoryImpl over the environment DO, PO and mapper.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasSubsEnvRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasSubsEnvDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasSubsEnvMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasSubsEnvPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository("paasSubsEnvRepositoryImpl")
public class PaasSubsEnvRepositoryImpl extends
        BaseRepositoryImpl<PaasSubsEnvDO, PaasSubsEnvPO, PaasSubsEnvMapper> implements PaasSubsEnvRepository {
}
