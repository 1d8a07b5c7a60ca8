/*
 * Saves an environment configuration, first removing any record with the same key and then setting
 * every environment's state to match its mode. In single mode only the chosen environment and the
 * "pedestal" environment are set to YES and the rest to NO, while any other mode sets all of them
 * to YES. Each environment is updated one at a time through PaasEnvInfoService before the new row
 * is inserted.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasEnvConfRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEnvConfDO;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvConfService;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvConfDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvInfoDTO;
import com.lorrevo.allinflow.deliver.console.types.EnvMode;
import com.lorrevo.allinflow.deliver.console.types.YesOrNO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 环境配置信息表(PaasEnvConf)
 *
 */
@Service("paasEnvConfServiceImpl")
public class PaasEnvConfServiceImpl extends BaseServiceImpl<PaasEnvConfDTO, PaasEnvConfDO, PaasEnvConfRepository> implements PaasEnvConfService {

    @Autowired
    private PaasEnvInfoService paasEnvInfoService;

    private final String paasEnvId = "pedestal";
    private final List<String> paasModuleList = Arrays.asList("manager", "dev", "design", "quality", "deliver", "ops");

    @Override
    public int insert(PaasEnvConfDTO paramDTO) {
        // Deleting first lets the insert stand in for any earlier row with the same key.
        deleteByPk(paramDTO);
        PaasEnvInfoDTO envParam = new PaasEnvInfoDTO();
        List<PaasEnvInfoDTO> envList = paasEnvInfoService.queryList(envParam);
        if (StringUtils.equals(EnvMode.Single.getCode(), paramDTO.getEnvMode())) {
            for (PaasEnvInfoDTO env : envList) {
                // For chosen id "prod", the environments "prod" and "pedestal" become YES and
                // every other id becomes NO.
                if(StringUtils.equalsAny(env.getEnvId(), paramDTO.getEnvId(), paasEnvId)) {
                    env.setEnvState(YesOrNO.YES.getCode());
                } else {
                    env.setEnvState(YesOrNO.NO.getCode());
                }
                paasEnvInfoService.updateByPk(env);
            }
        } else {
            // Any mode other than single, including a null mode, enables every environment.
            for (PaasEnvInfoDTO env : envList) {
                env.setEnvState(YesOrNO.YES.getCode());
                paasEnvInfoService.updateByPk(env);
            }
        }
        return getRepository().insert(beanCopy(paramDTO, PaasEnvConfDO.class));
    }


}
