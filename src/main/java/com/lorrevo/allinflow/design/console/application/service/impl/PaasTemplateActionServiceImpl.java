package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasTemplateActionRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateActionDO;
import com.lorrevo.allinflow.design.console.facade.PaasTemplateActionService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateActionDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paasTemplateActionServiceImpl")
public class PaasTemplateActionServiceImpl extends BaseServiceImpl<PaasTemplateActionDTO, PaasTemplateActionDO, PaasTemplateActionRepository> implements PaasTemplateActionService {

    /**
     * Returns the repository's row count. The rows removed depend on what the repository reads
     * from the converted DO.
     */
    public int deleteByAppTemplateId(PaasTemplateActionDTO param) {
        return getRepository().deleteByAppTemplateId(toDo(param));
    }
}
