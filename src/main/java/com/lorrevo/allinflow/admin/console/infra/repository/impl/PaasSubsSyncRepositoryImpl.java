/*
 * Spring repository bean that implements PaasSubsSyncRepository wholly through BaseRepositoryImpl;
 * PaasSubsSyncServiceImpl uses its queryList and updateByPk for the sync pass.
 */
package com.lorrevo.allinflow.admin.console.infra.repository.impl;

import com.lorrevo.allinflow.admin.console.acl.repository.PaasSubsSyncRepository;
import com.lorrevo.allinflow.admin.console.domain.entity.PaasSubsSyncDO;
import com.lorrevo.allinflow.admin.console.infra.persistence.mapper.PaasSubsSyncMapper;
import com.lorrevo.allinflow.admin.console.infra.persistence.po.PaasSubsSyncPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository
public class PaasSubsSyncRepositoryImpl extends BaseRepositoryImpl<PaasSubsSyncDO, PaasSubsSyncPO, PaasSubsSyncMapper> implements PaasSubsSyncRepository {
}
