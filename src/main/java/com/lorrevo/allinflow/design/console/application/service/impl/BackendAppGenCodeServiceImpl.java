/*
 * Service that generates a backend application project, and only does so by copying the inherited
 * template project.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("backendAppGenCodeServiceImpl")
public class BackendAppGenCodeServiceImpl extends AbstractTemplateGenAppCodeService {

    private static final Logger logger = LoggerFactory.getLogger(BackendAppGenCodeServiceImpl.class);

    /**
     * Skips the copy when the app sets noCopyTemplate; no other step follows.
     */
    @Override
    public void execute(PaasAppsInfoDTO appInfo) {
        boolean flag = true;
        //复制模板
        if(!appInfo.isNoCopyTemplate()){
            flag = this.copyTemplateProjectGen(appInfo);
        }

    }


}
