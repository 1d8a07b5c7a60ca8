/*
 * Registers a Spring repository linking application types to templates that declares no methods of
 * its own; all behaviour is inherited from BaseRepositoryImpl.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasApptypeTemplateRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasApptypeTemplateDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasApptypeTemplateMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasApptypeTemplatePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

/**
 * The named bean lets other beans choose this implementation by name.
 */
@Repository("paasApptypeTemplateRepositoryImpl")
public class PaasApptypeTemplateRepositoryImpl extends BaseRepositoryImpl<PaasApptypeTemplateDO, PaasApptypeTemplatePO, PaasApptypeTemplateMapper> implements PaasApptypeTemplateRepository {
}
