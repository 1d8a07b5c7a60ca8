/*
 * Spring repository bean that implements PaasCbaGroupRepository wholly through BaseRepositoryImpl,
 * bound to PaasCbaGroupDO on the domain side, PaasCbaGroupPO for persistence and
 * PaasCbaGroupMapper for SQL.
 */
package com.lorrevo.allinflow.admin.console.infra.repository.impl;

import com.lorrevo.allinflow.admin.console.acl.repository.PaasCbaGroupRepository;
import com.lorrevo.allinflow.admin.console.domain.entity.PaasCbaGroupDO;
import com.lorrevo.allinflow.admin.console.infra.persistence.mapper.PaasCbaGroupMapper;
import com.lorrevo.allinflow.admin.console.infra.persistence.po.PaasCbaGroupPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository
public class PaasCbaGroupRepositoryImpl extends BaseRepositoryImpl<PaasCbaGroupDO, PaasCbaGroupPO, PaasCbaGroupMapper> implements PaasCbaGroupRepository {
}
