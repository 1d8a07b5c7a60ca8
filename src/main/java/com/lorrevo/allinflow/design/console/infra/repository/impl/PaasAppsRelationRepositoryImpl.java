/*
 * Registers a Spring repository for application relations that declares no methods of its own; all
 * behaviour is inherited from BaseRepositoryImpl over the relation DO, PO and mapper types.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsRelationRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsRelationDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasAppsRelationMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsRelationPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

/**
 * The named bean lets other beans choose this implementation by name.
 */
@Repository("paasAppsRelationRepositoryImpl")
public class PaasAppsRelationRepositoryImpl extends BaseRepositoryImpl<PaasAppsRelationDO, PaasAppsRelationPO, PaasAppsRelationMapper> implements PaasAppsRelationRepository {
}
