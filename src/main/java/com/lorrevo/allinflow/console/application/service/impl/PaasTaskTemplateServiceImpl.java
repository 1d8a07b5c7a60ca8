/*
 * Spring service for task-template records that adds no members;
 * PaasTaskInfoServiceImpl.executeTask calls its inherited queryByPk with the task type as key to
 * find the class that runs a task.
 */
package com.lorrevo.allinflow.console.application.service.impl;

import com.lorrevo.allinflow.console.acl.repository.PaasTaskTemplateRepository;
import com.lorrevo.allinflow.console.domain.entity.PaasTaskTemplateDO;
import com.lorrevo.allinflow.console.facade.PaasTaskTemplateService;
import com.lorrevo.allinflow.console.facade.dto.PaasTaskTemplateDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class PaasTaskTemplateServiceImpl extends BaseServiceImpl<PaasTaskTemplateDTO, PaasTaskTemplateDO, PaasTaskTemplateRepository> implements PaasTaskTemplateService {
}
