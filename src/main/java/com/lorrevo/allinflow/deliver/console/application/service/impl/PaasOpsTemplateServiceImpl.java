/*
 * Ops template service whose only addition returns the repository's largest ops template id as an
 * unchanged String. All other operations come from BaseServiceImpl over PaasOpsTemplateRepository.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasOpsTemplateRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasOpsTemplateDO;
import com.lorrevo.allinflow.deliver.console.facade.PaasOpsTemplateService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasOpsTemplateDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paasOpsTemplateServiceImpl")
public class PaasOpsTemplateServiceImpl extends BaseServiceImpl<PaasOpsTemplateDTO, PaasOpsTemplateDO, PaasOpsTemplateRepository> implements PaasOpsTemplateService {

    @Override
    public String queryMaxOpsTemplateId() {
        return getRepository().queryMaxOpsTemplateId();
    }
}
