/*
 * Spring bean for template component records. It inherits the generic BaseServiceImpl operations
 * and adds one delete keyed on the app template id.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasTemplateComRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateComDO;
import com.lorrevo.allinflow.design.console.facade.PaasTemplateComService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateComDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paasTemplateComServiceImpl")
public class PaasTemplateComServiceImpl extends BaseServiceImpl<PaasTemplateComDTO, PaasTemplateComDO, PaasTemplateComRepository> implements PaasTemplateComService {

    public int deleteByAppTemplateId(PaasTemplateComDTO param) {
        return getRepository().deleteByAppTemplateId(toDo(param));
    }
}
