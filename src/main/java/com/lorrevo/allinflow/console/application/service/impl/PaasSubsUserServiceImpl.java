/*
 * Spring service for subscription-user records whose generic operations come from BaseServiceImpl;
 * updateSubsId passes a change of subscription id on to the repository.
 */
package com.lorrevo.allinflow.console.application.service.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasSubsUserRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasSubsUserDO;
import com.lorrevo.allinflow.console.facade.PaasSubsUserService;
import com.lorrevo.allinflow.console.facade.dto.PaasSubsUserDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PaasSubsUserServiceImpl extends BaseServiceImpl<PaasSubsUserDTO, PaasSubsUserDO, PaasSubsUserRepository> implements PaasSubsUserService {

    @Override
    public int updateSubsId(String oldSubsId, String newSubsId) {
        // The repository receives the new id first and the old id second, and the count it returns
        // is passed back unchanged.
        return getRepository().updateSubsId(newSubsId, oldSubsId);
    }
}
