package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsActionRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsActionDO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsActionService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsActionDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paasAppsActionServiceImpl")
public class PaasAppsActionServiceImpl extends BaseServiceImpl<PaasAppsActionDTO, PaasAppsActionDO, PaasAppsActionRepository> implements PaasAppsActionService {

    /**
     * Returns the repository's row count for the delete unchanged.
     */
    public int deleteByAppId(PaasAppsActionDTO param) {
        return getRepository().deleteByAppId(toDo(param));
    }
}
