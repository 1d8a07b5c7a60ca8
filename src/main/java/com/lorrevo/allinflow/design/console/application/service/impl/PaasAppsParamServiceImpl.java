/*
 * Service for application parameters. Besides the inherited operations, it adds a delete of one
 * application's parameters, which it leaves wholly to the repository.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsParamRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsParamDO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsParamService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsParamDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paasAppsParamServiceImpl")
public class PaasAppsParamServiceImpl extends BaseServiceImpl<PaasAppsParamDTO, PaasAppsParamDO, PaasAppsParamRepository> implements PaasAppsParamService {

    public int deleteByAppId(PaasAppsParamDTO param) {
        // The whole converted record is passed on, and the repository decides which of its fields
        // select the rows. Its count comes back as it is.
        return getRepository().deleteByAppId(toDo(param));
    }
}
