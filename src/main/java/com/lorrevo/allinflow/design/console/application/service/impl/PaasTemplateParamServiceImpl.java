package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasTemplateParamRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateParamDO;
import com.lorrevo.allinflow.design.console.facade.PaasTemplateParamService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateParamDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paasTemplateParamService")
public class PaasTemplateParamServiceImpl extends BaseServiceImpl<PaasTemplateParamDTO, PaasTemplateParamDO, PaasTemplateParamRepository> implements PaasTemplateParamService {

    /**
     * Returns the repository's delete count unchanged. The match comes from the fields the
     * repository reads on the converted DO.
     */
    public int deleteByAppTemplateId(PaasTemplateParamDTO param) {
        return getRepository().deleteByAppTemplateId(toDo(param));
    }
}
