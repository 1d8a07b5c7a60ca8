package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsAdjustRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsAdjustDO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsAdjustService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsAdjustDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paasAppsAdjustServiceImpl")
public class PaasAppsAdjustServiceImpl extends BaseServiceImpl<PaasAppsAdjustDTO, PaasAppsAdjustDO, PaasAppsAdjustRepository> implements PaasAppsAdjustService {

    /**
     * Unlike the int deletes in sibling services, this returns a boxed Integer, which is the
     * repository's count passed through as is.
     */
    public Integer deleteByCond(PaasAppsAdjustDTO param) {
        return getRepository().deleteByCond(toDo(param));
    }
}
