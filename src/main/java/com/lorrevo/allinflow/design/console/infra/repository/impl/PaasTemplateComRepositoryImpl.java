/*
 * Repository for application template component records. It inherits generic persistence from
 * BaseRepositoryImpl and adds one delete that goes straight to the mapper.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasTemplateComRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateComDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasTemplateComMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasTemplateComPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository("paasTemplateComRepositoryImpl")
public class PaasTemplateComRepositoryImpl extends
        BaseRepositoryImpl<PaasTemplateComDO, PaasTemplateComPO, PaasTemplateComMapper> implements PaasTemplateComRepository {

    /**
     * Converts the domain object with toPo and returns the int from the mapper's
     * deleteByAppTemplateId unchanged.
     */
    public int deleteByAppTemplateId(PaasTemplateComDO param) {
        return getMapper().deleteByAppTemplateId(toPo(param));
    }
}
