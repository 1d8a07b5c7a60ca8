/*
 * Spring bean for template groups. It declares no methods, so every call is the generic DTO/DO
 * handling BaseServiceImpl performs through PaasTemplateGroupRepository.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasTemplateGroupRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateGroupDO;
import com.lorrevo.allinflow.design.console.facade.PaasTemplateGroupService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasTemplateGroupDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paasTemplateGroupServiceImpl")
public class PaasTemplateGroupServiceImpl extends BaseServiceImpl<PaasTemplateGroupDTO, PaasTemplateGroupDO, PaasTemplateGroupRepository> implements PaasTemplateGroupService {
}
