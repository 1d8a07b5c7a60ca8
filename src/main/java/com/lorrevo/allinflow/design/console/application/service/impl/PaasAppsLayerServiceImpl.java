/*
 * Spring bean for app layers. Besides the generic BaseServiceImpl operations, it seeds a new app
 * system's layers by reading the rows stored under the DEFAULT-LAYER owner and inserting a copy of
 * each under the new subsId.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsLayerRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsLayerDO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsLayerService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsLayerDTO;
import com.lorrevo.allinflow.design.console.facade.dto.SSubsInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paasAppsLayerServiceImpl")
public class PaasAppsLayerServiceImpl extends BaseServiceImpl<PaasAppsLayerDTO, PaasAppsLayerDO, PaasAppsLayerRepository> implements PaasAppsLayerService {

    /** 把默认分层(DEFAULT-LAYER)复制给新的应用系统, 返回复制的条数 */
    public Integer appLayerInit(SSubsInfoDTO subsInfo) {
        // Only subsId is set on the query DO, so queryList is filtered by owner alone.
        PaasAppsLayerDO param = new PaasAppsLayerDO();
        param.setSubsId("DEFAULT-LAYER");
        int num = 0;
        for (PaasAppsLayerDO layer : getRepository().queryList(param)) {
            // The queried DO is changed in place and reused for the insert, so every other field
            // it carries goes into the new row as read.
            layer.setSubsId(subsInfo.getSubsId());
            // Insert counts are added up, so three default rows inserting one row each return 3.
            // With no default rows the loop never runs and 0 comes back.
            num += getRepository().insert(layer);
        }
        return num;
    }
}
