package com.lorrevo.allinflow.console.application.service.impl.apptype;

import com.lorrevo.allinflow.console.facade.PaasAppTypeService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;

import org.springframework.stereotype.Service;

/**
 * The service of an application type that has none of its own: such an application keeps no data
 * beyond its main record and no code is generated for it.
 */
@Service
public class DefaultPaasAppTypeServiceImpl implements PaasAppTypeService {

    @Override
    public Integer deletePaasAppsInfo(PaasAppsInfoDTO paasAppsInfoDTO) {
        return 0;
    }

    @Override
    public Boolean genPaasAppsCode(PaasAppsInfoDTO paasAppsInfoDTO) {
        return false;
    }
}
