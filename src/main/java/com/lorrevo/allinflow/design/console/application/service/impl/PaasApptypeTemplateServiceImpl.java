/*
 * Spring bean for app type templates. It declares nothing of its own, so its behaviour is entirely
 * the generic DTO/DO handling BaseServiceImpl does through PaasApptypeTemplateRepository.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasApptypeTemplateRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasApptypeTemplateDO;
import com.lorrevo.allinflow.design.console.facade.PaasApptypeTemplateService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasApptypeTemplateDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paasApptypeTemplateServiceImpl")
public class PaasApptypeTemplateServiceImpl extends BaseServiceImpl<PaasApptypeTemplateDTO, PaasApptypeTemplateDO, PaasApptypeTemplateRepository> implements PaasApptypeTemplateService {
}
