/*
 * Spring repository for task templates that takes every operation unchanged from
 * BaseRepositoryImpl, with the template DO, PO and mapper types bound in its declaration.
 */
package com.lorrevo.allinflow.console.infra.repository.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskTemplateRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskTemplateDO;
import com.lorrevo.allinflow.console.infra.persistence.mapper.PaasTaskTemplateMapper;
import com.lorrevo.allinflow.console.infra.persistence.po.PaasTaskTemplatePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

/**
 * Unlike the task kind repositories, it extends BaseRepositoryImpl directly, so no paas_task_info
 * write is added on top of the base behavior.
 */
@Repository
public class PaasTaskTemplateRepositoryImpl extends BaseRepositoryImpl<PaasTaskTemplateDO, PaasTaskTemplatePO, PaasTaskTemplateMapper> implements PaasTaskTemplateRepository {
}
