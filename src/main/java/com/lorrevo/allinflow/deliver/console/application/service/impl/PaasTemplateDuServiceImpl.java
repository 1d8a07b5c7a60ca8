/*
 * Service for the deployment units of application templates. Besides the inherited operations, it
 * adds a delete keyed on the application template id, which it hands straight to the repository.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasTemplateDuRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasTemplateDuDO;
import com.lorrevo.allinflow.deliver.console.facade.PaasTemplateDuService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasTemplateDuDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paasTemplateDuServiceImpl")
public class PaasTemplateDuServiceImpl extends BaseServiceImpl<PaasTemplateDuDTO, PaasTemplateDuDO, PaasTemplateDuRepository> implements PaasTemplateDuService {

    @Override
    public int deleteByAppTemplateId(PaasTemplateDuDTO paasTemplateDuDTO) {
        return getRepository().deleteByAppTemplateId(toDo(paasTemplateDuDTO));
    }
}
