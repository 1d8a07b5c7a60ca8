/*
 * Adds a condition-based delete to the generic repository operations for PaasAppsAdjust records.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsAdjustRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsAdjustDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasAppsAdjustMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsAdjustPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository("paasAppsAdjustRepositoryImpl")
public class PaasAppsAdjustRepositoryImpl extends BaseRepositoryImpl<PaasAppsAdjustDO, PaasAppsAdjustPO, PaasAppsAdjustMapper> implements PaasAppsAdjustRepository {

    /**
     * Converts the condition with the class-argument form of beanCopy in one call and returns the
     * mapper's delete count unchanged; unlike the sibling deletes it logs nothing.
     */
    public Integer deleteByCond(PaasAppsAdjustDO param) {
        return getMapper().deleteByCond(beanCopy(param,PaasAppsAdjustPO.class));
    }

}
