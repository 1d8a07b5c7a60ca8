/*
 * Saves an environment configuration after reconfiguring environments and console modules to match
 * its mode. insert first deletes any record with the same key. It then sets the state of every
 * environment through PaasEnvInfoService and rewrites the page URLs of the matching modules
 * through SModuleInfoService, and only then inserts the new row. In single mode only the chosen
 * environment and "pedestal" stay enabled and pages point to single.html; any other mode enables
 * all environments and points pages to index.html.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.console.types.YesOrNO;
import com.lorrevo.allinflow.deliver.console.acl.repository.PaasEnvConfRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEnvConfDO;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvConfPortalService;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvConfDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvInfoDTO;
import com.lorrevo.allinflow.deliver.console.types.EnvMode;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.SModuleInfoService;
import com.lorrevo.allintpaas.sdk.admin.facade.operation.dto.SModuleInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;
import com.lorrevo.framework.beans.core.vo.FilterItem;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 门户管理信息表(PaasEnvConf)
 *
 */
@Service("paasEnvConfPortalServiceImpl")
public class PaasEnvConfPortalServiceImpl extends BaseServiceImpl<PaasEnvConfDTO, PaasEnvConfDO, PaasEnvConfRepository> implements PaasEnvConfPortalService {

    @Autowired
    private PaasEnvInfoService paasEnvInfoService;
    @Autowired
    private SModuleInfoService sModuleInfoService;

    /**
     * Environment kept enabled in single mode alongside the chosen one.
     */
    private final String paasEnvId = "pedestal";
    /**
     * Module codes whose URLs are switched between index.html and single.html.
     */
    private final List<String> paasModuleList = Arrays.asList("manager", "dev", "design", "quality", "deliver", "ops");

    @Override
    public int insert(PaasEnvConfDTO paramDTO) {
        // Removing the old row first lets the insert stand in for any earlier row with the same
        // key.
        deleteByPk(paramDTO);
        PaasEnvInfoDTO envParam = new PaasEnvInfoDTO();
        List<PaasEnvInfoDTO> envList = paasEnvInfoService.queryList(envParam);
        SModuleInfoDTO allinpaas = new SModuleInfoDTO();
        FilterItem moduleCodeItem = new FilterItem();
        moduleCodeItem.setOp(FilterItem.FilterOpEnum.In.getCode());
        moduleCodeItem.setKey("moduleCode");
        moduleCodeItem.setValues(paasModuleList);
        // The filter is a JSON array holding one In condition on moduleCode over the codes in the
        // field.
        allinpaas.setFilterCond(JSON.toJSONString(Arrays.asList(moduleCodeItem)));
        // This local list holds the returned module records, and the loops below use it rather
        // than the field of the same name.
        List<SModuleInfoDTO> paasModuleList = sModuleInfoService.queryList(allinpaas);
        if (StringUtils.equals(EnvMode.Single.getCode(), paramDTO.getEnvMode())) {
            for (PaasEnvInfoDTO env : envList) {
                // An environment stays on if its id matches either the chosen id or "pedestal";
                // for chosen id "prod", both "prod" and "pedestal" become YES and every other id
                // becomes NO.
                if(StringUtils.equalsAny(env.getEnvId(), paramDTO.getEnvId(), paasEnvId)) {
                    env.setEnvState(YesOrNO.YES.getCode());
                } else {
                    env.setEnvState(YesOrNO.NO.getCode());
                }
                paasEnvInfoService.updateByPk(env);
            }
            for (SModuleInfoDTO paas : paasModuleList) {
                SModuleInfoDTO allinpaasUpdate = new SModuleInfoDTO();
                allinpaasUpdate.setModuleCode(paas.getModuleCode());
                // Only the code and URL are set on the update DTO; "/x/index.html" becomes
                // "/x/single.html", and a URL without index.html is written back unchanged.
                allinpaasUpdate.setModuleUrl(StringUtils.replace(paas.getModuleUrl(), "index.html", "single.html"));
                sModuleInfoService.updateByPk(allinpaasUpdate);
            }
            // The saas module is opened with a fixed single-page URL.
            SModuleInfoDTO allinsaas = new SModuleInfoDTO();
            allinsaas.setModuleCode("saas");
            allinsaas.setModuleUrl("/allinflow-console/saas/console/single.html");
            allinsaas.setModuleOpen("Y");
            sModuleInfoService.updateByPk(allinsaas);
        } else {
            // Any mode other than single, including a null mode, enables every environment.
            for (PaasEnvInfoDTO env : envList) {
                env.setEnvState(YesOrNO.YES.getCode());
                paasEnvInfoService.updateByPk(env);
            }
            for (SModuleInfoDTO paas : paasModuleList) {
                SModuleInfoDTO allinpaasUpdate = new SModuleInfoDTO();
                allinpaasUpdate.setModuleCode(paas.getModuleCode());
                allinpaasUpdate.setModuleUrl(StringUtils.replace(paas.getModuleUrl(), "single.html", "index.html"));
                sModuleInfoService.updateByPk(allinpaasUpdate);
            }
            // In this mode the saas module is closed and reset to its index page.
            SModuleInfoDTO allinsaas = new SModuleInfoDTO();
            allinsaas.setModuleCode("saas");
            allinsaas.setModuleUrl("/allinflow-console/saas/console/index.html");
            allinsaas.setModuleOpen("N");
            sModuleInfoService.updateByPk(allinsaas);
        }

        return getRepository().insert(beanCopy(paramDTO, PaasEnvConfDO.class));
    }


}
