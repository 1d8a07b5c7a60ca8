/*
 * Spring service on BaseServiceImpl that adds queryDirMaxOrder for templates, copying the DTO into
 * a PaasDocTemplateDO with beanCopy and returning the repository's result.
 */
package com.lorrevo.allinflow.manager.console.application.service.impl;

import com.lorrevo.allinflow.manager.console.acl.repository.PaasDocTemplateRepository;
import com.lorrevo.allinflow.manager.console.domain.entity.PaasDocTemplateDO;
import com.lorrevo.allinflow.manager.console.facade.PaasDocTemplateService;
import com.lorrevo.allinflow.manager.console.facade.dto.PaasDocTemplateDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PaasDocTemplateServiceImpl extends BaseServiceImpl<PaasDocTemplateDTO, PaasDocTemplateDO, PaasDocTemplateRepository> implements PaasDocTemplateService {

    /**
     * A plain pass-through: no check or default is applied before or after the repository call.
     */
    public int queryDirMaxOrder(PaasDocTemplateDTO paasDocTemplateDTO) {
        return getRepository().queryDirMaxOrder(beanCopy(paasDocTemplateDTO, PaasDocTemplateDO.class));
    }
}
