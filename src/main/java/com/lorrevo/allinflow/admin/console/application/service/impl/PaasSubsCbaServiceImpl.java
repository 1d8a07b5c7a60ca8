/*
 * Spring service for subscription CBA records that adds deleteBySubsId to the operations it
 * inherits from BaseServiceImpl for its DTO, DO and repository types.
 */
package com.lorrevo.allinflow.admin.console.application.service.impl;

import com.lorrevo.allinflow.admin.console.acl.repository.PaasSubsCbaRepository;
import com.lorrevo.allinflow.admin.console.domain.entity.PaasSubsCbaDO;
import com.lorrevo.allinflow.admin.console.facade.PaasSubsCbaService;
import com.lorrevo.allinflow.admin.console.facade.dto.PaasSubsCbaDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PaasSubsCbaServiceImpl extends BaseServiceImpl<PaasSubsCbaDTO, PaasSubsCbaDO, PaasSubsCbaRepository> implements PaasSubsCbaService {

    /**
     * Passes subsId through the repository to PaasSubsCbaMapper and returns the mapper's int
     * result unchanged, with no null or empty check here.
     */
    public int deleteBySubsId(String subsId) {
        return getRepository().deleteBySubsId(subsId);
    }
}
