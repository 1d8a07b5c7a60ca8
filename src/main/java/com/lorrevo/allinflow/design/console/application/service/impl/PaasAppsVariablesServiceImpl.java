package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsVariablesRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsVariablesDO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsVariablesService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsVariablesDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("paasAppsVariablesServiceImpl")
public class PaasAppsVariablesServiceImpl extends BaseServiceImpl<PaasAppsVariablesDTO, PaasAppsVariablesDO, PaasAppsVariablesRepository> implements PaasAppsVariablesService {

    /**
     * Returns the repository's delete count. The conditions come from whichever DO fields the
     * repository reads.
     */
    public int deleteByCond(PaasAppsVariablesDTO param) {
        return getRepository().deleteByCond(toDo(param));
    }

    /**
     * Results are copied into new DTOs with beansCopy, so callers work on DTOs, not the
     * repository's DO list.
     */
    public List<PaasAppsVariablesDTO> queryListForBusinessAppInit(PaasAppsVariablesDTO param) {
        return beansCopy(getRepository().queryListForBusinessAppInit(toDo(param)), PaasAppsVariablesDTO.class);
    }
}
