/*
 * Spring bean for app property records. On top of the generic BaseServiceImpl operations, it adds
 * a delete keyed on the app id, converting the DTO to a DO and passing back the repository's row
 * count.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsPropertiesRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsPropertiesDO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsPropertiesService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsPropertiesDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paasAppsPropertiesServiceImpl")
public class PaasAppsPropertiesServiceImpl extends BaseServiceImpl<PaasAppsPropertiesDTO, PaasAppsPropertiesDO, PaasAppsPropertiesRepository> implements PaasAppsPropertiesService {

    /**
     * Returns the repository's delete count. Which rows go depends on the fields the repository
     * reads from the converted DO.
     */
    public int deleteByAppId(PaasAppsPropertiesDTO param) {
        return getRepository().deleteByAppId(toDo(param));
    }
}
