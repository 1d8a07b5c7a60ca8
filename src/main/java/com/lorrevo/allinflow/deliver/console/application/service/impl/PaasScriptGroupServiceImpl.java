/*
 * Spring service bean paasScriptGroupServiceImpl declaring no methods; BaseServiceImpl supplies
 * all operations, typed to PaasScriptGroupDTO, PaasScriptGroupDO and PaasScriptGroupRepository.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasScriptGroupRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasScriptGroupDO;
import com.lorrevo.allinflow.deliver.console.facade.PaasScriptGroupService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasScriptGroupDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paasScriptGroupServiceImpl")
public class PaasScriptGroupServiceImpl extends BaseServiceImpl<PaasScriptGroupDTO, PaasScriptGroupDO, PaasScriptGroupRepository> implements PaasScriptGroupService {
}
