/*
 * Spring service for application-type records that inherits BaseServiceImpl behaviour for its DTO,
 * DO and repository types and adds a delete by application type.
 */
package com.lorrevo.allinflow.admin.console.application.service.impl;

import com.lorrevo.allinflow.admin.console.acl.repository.PaasApptypeCbaRepository;
import com.lorrevo.allinflow.admin.console.domain.entity.PaasApptypeCbaDO;
import com.lorrevo.allinflow.admin.console.facade.PaasApptypeCbaService;
import com.lorrevo.allinflow.admin.console.facade.dto.PaasApptypeCbaDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PaasApptypeCbaServiceImpl extends BaseServiceImpl<PaasApptypeCbaDTO, PaasApptypeCbaDO, PaasApptypeCbaRepository> implements PaasApptypeCbaService {

    /**
     * Hands appType straight to the repository, which passes it on to PaasApptypeCbaMapper, and
     * returns that int unchanged; nothing here checks for null or empty input.
     */
    public int deleteByAppType(String appType) {
        return getRepository().deleteByAppType(appType);
    }
}
