/*
 * Spring service on BaseServiceImpl that adds a delete by condition: the DTO is copied into a
 * PaasAppsDocumentDO with beanCopy and passed to the repository.
 */
package com.lorrevo.allinflow.manager.console.application.service.impl;

import com.lorrevo.allinflow.manager.console.acl.repository.PaasAppsDocumentRepository;
import com.lorrevo.allinflow.manager.console.domain.entity.PaasAppsDocumentDO;
import com.lorrevo.allinflow.manager.console.facade.PaasAppsDocumentService;
import com.lorrevo.allinflow.manager.console.facade.dto.PaasAppsDocumentDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PaasAppsDocumentServiceImpl extends BaseServiceImpl<PaasAppsDocumentDTO, PaasAppsDocumentDO, PaasAppsDocumentRepository> implements PaasAppsDocumentService {

    /**
     * Returns the repository's count unchanged; which fields act as conditions is decided by the
     * repository query, not here.
     */
    public Integer deleteByCond(PaasAppsDocumentDTO paasAppsDocumentDTO) {
        return getRepository().deleteByCond(beanCopy(paasAppsDocumentDTO, PaasAppsDocumentDO.class));
    }
}
