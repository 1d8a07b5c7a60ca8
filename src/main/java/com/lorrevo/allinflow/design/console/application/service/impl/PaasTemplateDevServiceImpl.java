/*
 * Spring bean for template development records that adds nothing to the generic DTO/DO operations
 * BaseServiceImpl performs through PaasTemplateDevRepository.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasTemplateDevRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateDevDO;
import com.lorrevo.allinflow.design.console.facade.PaasTemplateDevService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateDevDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paasTemplateDevServiceImpl")
public class PaasTemplateDevServiceImpl extends BaseServiceImpl<PaasTemplateDevDTO, PaasTemplateDevDO, PaasTemplateDevRepository> implements PaasTemplateDevService {
}
