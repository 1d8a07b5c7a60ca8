package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasEnvInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEnvInfoDO;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvInfoDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvInfoSummaryDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("paasEnvInfoServiceImpl")
public class PaasEnvInfoServiceImpl extends BaseServiceImpl<PaasEnvInfoDTO, PaasEnvInfoDO, PaasEnvInfoRepository> implements PaasEnvInfoService {

    @Override
    public List<PaasEnvInfoSummaryDTO> queryAllOwnerSummary(PaasEnvInfoDTO paasEnvInfo) {
        // No total is copied back onto paasEnvInfo here, unlike the paged queries in
        // PaasDeployInfoServiceImpl.
        return beansCopy(getRepository().queryAllOwnerSummary(toDo(paasEnvInfo)), PaasEnvInfoSummaryDTO.class);
    }
}
