/*
 * Deletes PaasSubsGroup records by condition through PaasSubsGroupMapper. It builds on the generic
 * persistence that BaseRepositoryImpl supplies for the DO, PO and mapper types.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasSubsGroupRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasSubsGroupDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasSubsGroupMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasSubsGroupPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

/**
 * 数据仓库实现
 */
@Service("paasSubsGroupRepositoryImpl")
public class PaasSubsGroupRepositoryImpl extends
        BaseRepositoryImpl<PaasSubsGroupDO, PaasSubsGroupPO, PaasSubsGroupMapper> implements PaasSubsGroupRepository {

    /**
     * Copies the matching fields of the domain object into a fresh PO, since the mapper takes PO
     * types, and returns the int from the mapper's deleteByCond.
     */
    @Override
    public int deleteByCond(PaasSubsGroupDO param) {
        PaasSubsGroupPO paasSubsGroupPO = new PaasSubsGroupPO();
        beanCopy(param, paasSubsGroupPO);
        return getMapper().deleteByCond(paasSubsGroupPO);
    }
}
