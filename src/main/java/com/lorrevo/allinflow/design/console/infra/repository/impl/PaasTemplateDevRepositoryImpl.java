/*
 * Registers a Spring repository for template development records with no methods of its own; all
 * behaviour is inherited from BaseRepositoryImpl over its DO, PO and mapper types.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasTemplateDevRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateDevDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasTemplateDevMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasTemplateDevPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

/**
 * The named bean lets other beans choose this implementation by name.
 */
@Repository("paasTemplateDevRepositoryImpl")
public class PaasTemplateDevRepositoryImpl extends
        BaseRepositoryImpl<PaasTemplateDevDO, PaasTemplateDevPO, PaasTemplateDevMapper> implements PaasTemplateDevRepository {
}
