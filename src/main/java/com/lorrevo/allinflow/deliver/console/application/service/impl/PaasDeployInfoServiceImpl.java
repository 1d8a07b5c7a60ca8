package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasDeployInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasDeployInfoDO;
import com.lorrevo.allinflow.deliver.console.facade.PaasDeployInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasDeployInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("paasDeployInfoServiceImpl")
public class PaasDeployInfoServiceImpl extends BaseServiceImpl<PaasDeployInfoDTO, PaasDeployInfoDO, PaasDeployInfoRepository> implements PaasDeployInfoService {

    @Override
    public List<PaasDeployInfoDTO> queryAllBySubsCode(PaasDeployInfoDTO paasDeployInfo) {
        PaasDeployInfoDO param = toDo(paasDeployInfo);
        List<PaasDeployInfoDO> list = getRepository().queryAllBySubsCode(param);
        // The total is read from the DO handed to the repository, not from the list, so it must be
        // read after the query has run. The caller's DTO then carries it back for paging.
        paasDeployInfo.setTotal(param.getTotal());
        return beansCopy(list, PaasDeployInfoDTO.class);
    }

    @Override
    public int batchDeleteByAppIds(List<String> appIdList) {
        return getRepository().batchDeleteByAppIds(appIdList);
    }

    @Override
    public Integer queryMaxAppPort(PaasDeployInfoDTO paasDeployInfo) {
        return getRepository().queryMaxAppPort(toDo(paasDeployInfo));
    }

    @Override
    public Integer deleteByCond(PaasDeployInfoDTO paasDeployInfo) {
        return getRepository().deleteByCond(toDo(paasDeployInfo));
    }
}
