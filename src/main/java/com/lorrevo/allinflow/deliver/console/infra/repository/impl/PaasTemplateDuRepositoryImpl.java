/*
 * Stores PaasTemplateDu records through PaasTemplateDuMapper as the Spring bean
 * "paasTemplateDuRepositoryImpl". Beyond the inherited BaseRepositoryImpl operations, it adds one
 * delete keyed by the application template id.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasTemplateDuRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasTemplateDuDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PaasTemplateDuMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasTemplateDuPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

@Service("paasTemplateDuRepositoryImpl")
public class PaasTemplateDuRepositoryImpl extends BaseRepositoryImpl<PaasTemplateDuDO, PaasTemplateDuPO, PaasTemplateDuMapper> implements PaasTemplateDuRepository {

    @Override
    public int deleteByAppTemplateId(PaasTemplateDuDO paasTemplateDuDO) {
        // toPo turns the domain object into the PO type the mapper expects, and the mapper's int
        // result is passed straight back.
        return getMapper().deleteByAppTemplateId(toPo(paasTemplateDuDO));
    }
}
