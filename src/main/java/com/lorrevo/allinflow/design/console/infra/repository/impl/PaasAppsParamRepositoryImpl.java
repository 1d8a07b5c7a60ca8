/*
 * Repository for application parameters. It inherits generic persistence from BaseRepositoryImpl
 * and adds one delete that is passed straight through to the mapper.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsParamRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsParamDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasAppsParamMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsParamPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository("paasAppsParamRepositoryImpl")
public class PaasAppsParamRepositoryImpl extends BaseRepositoryImpl<PaasAppsParamDO, PaasAppsParamPO, PaasAppsParamMapper> implements PaasAppsParamRepository {

    /**
     * Converts the domain object with toPo, hands it to the mapper's deleteByAppId and returns the
     * mapper's int unchanged; the conditions that choose which rows go live in the mapper.
     */
    public int deleteByAppId(PaasAppsParamDO param) {
        return getMapper().deleteByAppId(toPo(param));
    }
}
