/*
 * Registers a Spring repository for template groups that declares no methods of its own; all
 * behaviour is inherited from BaseRepositoryImpl over the group DO, PO and mapper.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasTemplateGroupRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateGroupDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasTemplateGroupMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasTemplateGroupPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

/**
 * The named bean lets other beans choose this implementation by name.
 */
@Repository("paasTemplateGroupRepositoryImpl")
public class PaasTemplateGroupRepositoryImpl extends
        BaseRepositoryImpl<PaasTemplateGroupDO, PaasTemplateGroupPO, PaasTemplateGroupMapper> implements PaasTemplateGroupRepository {
}
