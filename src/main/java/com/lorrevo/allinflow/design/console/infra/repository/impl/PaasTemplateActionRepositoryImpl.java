/*
 * Repository for application template actions. It inherits generic persistence and adds one delete
 * that converts its argument with toPo and calls the mapper.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasTemplateActionRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateActionDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasTemplateActionMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasTemplateActionPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

@Repository("paasTemplateActionRepositoryImpl")
public class PaasTemplateActionRepositoryImpl extends
        BaseRepositoryImpl<PaasTemplateActionDO, PaasTemplateActionPO, PaasTemplateActionMapper> implements PaasTemplateActionRepository {

    /**
     * Returns the mapper's deleteByAppTemplateId result unchanged; the converted PO carries every
     * field the caller set, and the mapper decides which of them filter the rows.
     */
    public int deleteByAppTemplateId(PaasTemplateActionDO param) {
        return getMapper().deleteByAppTemplateId(toPo(param));
    }
}
