/*
 * Gives PaasSubsUser records their generic CRUD through BaseRepositoryImpl, which is typed on the
 * DO, the PO and the mapper, and adds one call that sends a subscription id change straight to the
 * mapper.
 */
package com.lorrevo.allinflow.console.infra.repository.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasSubsUserRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasSubsUserDO;
import com.lorrevo.allinflow.console.infra.persistence.mapper.PaasSubsUserMapper;
import com.lorrevo.allinflow.console.infra.persistence.po.PaasSubsUserPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

@Service("paasSubsUserRepositoryImpl")
public class PaasSubsUserRepositoryImpl extends BaseRepositoryImpl<PaasSubsUserDO, PaasSubsUserPO, PaasSubsUserMapper> implements PaasSubsUserRepository {
    @Override
    public int updateSubsId(String subsId, String oldId) {
        // Returns whatever int the mapper's update yields. There is no check or exception handling
        // here, so failures reach the caller.
        return this.getMapper().updateSubsId(subsId, oldId);
    }
}
