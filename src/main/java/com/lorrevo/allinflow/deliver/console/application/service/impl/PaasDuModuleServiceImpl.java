package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasDuModuleRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasDuModuleDO;
import com.lorrevo.allinflow.deliver.console.facade.PaasDuModuleService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasDuModuleDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("paasDuModuleServiceImpl")
public class PaasDuModuleServiceImpl extends BaseServiceImpl<PaasDuModuleDTO, PaasDuModuleDO, PaasDuModuleRepository> implements PaasDuModuleService {

    @Override
    public List<PaasDuModuleDTO> queryDistinctAllOwner(PaasDuModuleDTO param) {
        PaasDuModuleDO paramDO = toDo(param);
        List<PaasDuModuleDO> list = getRepository().queryDistinctAllOwner(paramDO);
        // The total is read off paramDO after the query, so the repository call must come first;
        // the caller sees it on param.
        param.setTotal(paramDO.getTotal());
        return beansCopy(list, PaasDuModuleDTO.class);
    }
}
