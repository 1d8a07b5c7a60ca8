package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasTemplateSqlRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateSqlDO;
import com.lorrevo.allinflow.design.console.facade.PaasTemplateSqlService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateSqlDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;
import org.springframework.stereotype.Service;

@Service("paasTemplateSqlService")
public class PaasTemplateSqlServiceImpl extends BaseServiceImpl<PaasTemplateSqlDTO, PaasTemplateSqlDO, PaasTemplateSqlRepository> implements PaasTemplateSqlService {

    /**
     * Returns the number the repository reports for the delete.
     */
    public int deleteByAppTemplateId(PaasTemplateSqlDTO param) {
        return getRepository().deleteByAppTemplateId(toDo(param));
    }

    /**
     * The id string goes to the repository as is. Only the returned list is converted, into
     * PaasTemplateSqlDTO objects.
     */
    public List<PaasTemplateSqlDTO> queryAllByAppTemplateId(String appTemplateId) {
        return beansCopy(getRepository().queryAllByAppTemplateId(appTemplateId), PaasTemplateSqlDTO.class);
    }
}
