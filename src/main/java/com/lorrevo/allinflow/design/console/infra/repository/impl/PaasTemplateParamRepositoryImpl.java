/*
 * Repository for application template parameters. It inherits generic persistence and adds one
 * delete passed straight through to the mapper.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasTemplateParamRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateParamDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasTemplateParamMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasTemplateParamPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository("paasTemplateParamRepositoryImpl")
public class PaasTemplateParamRepositoryImpl extends
        BaseRepositoryImpl<PaasTemplateParamDO, PaasTemplateParamPO, PaasTemplateParamMapper> implements PaasTemplateParamRepository {

    /**
     * Converts the domain object with toPo and returns the mapper's deleteByAppTemplateId int
     * unchanged.
     */
    public int deleteByAppTemplateId(PaasTemplateParamDO param) {
        return getMapper().deleteByAppTemplateId(toPo(param));
    }
}
