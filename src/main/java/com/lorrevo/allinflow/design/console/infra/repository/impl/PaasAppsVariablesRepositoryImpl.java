/*
 * Repository for application environment variables. It inherits generic persistence and adds two
 * pass-through calls, a conditional delete and a query, each converting its domain argument with
 * toPo before calling the mapper. The query result is copied back into domain objects with
 * beansCopy.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsVariablesRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsVariablesDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasAppsVariablesMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsVariablesPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository("paasAppsVariablesRepositoryImpl")
public class PaasAppsVariablesRepositoryImpl extends BaseRepositoryImpl<PaasAppsVariablesDO, PaasAppsVariablesPO, PaasAppsVariablesMapper> implements PaasAppsVariablesRepository {

    /**
     * The filter is the whole converted PO, so which of its set fields select the rows is decided
     * by the mapper's deleteByCond.
     */
    public int deleteByCond(PaasAppsVariablesDO param) {
        return getMapper().deleteByCond(toPo(param));
    }

    /**
     * Calls the mapper's queryListForBusinessAppInit with the converted PO and copies each
     * returned row into a PaasAppsVariablesDO.
     */
    public List<PaasAppsVariablesDO> queryListForBusinessAppInit(PaasAppsVariablesDO param) {
        return beansCopy(getMapper().queryListForBusinessAppInit(toPo(param)), PaasAppsVariablesDO.class);
    }
}
