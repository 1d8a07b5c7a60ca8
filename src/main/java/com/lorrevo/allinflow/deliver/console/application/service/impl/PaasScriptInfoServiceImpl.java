/*
 * Spring service bean paasScriptInfoServiceImpl that adds nothing, leaving all behavior to
 * BaseServiceImpl over PaasScriptInfoDTO, PaasScriptInfoDO and PaasScriptInfoRepository.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasScriptInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasScriptInfoDO;
import com.lorrevo.allinflow.deliver.console.facade.PaasScriptInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasScriptInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paasScriptInfoServiceImpl")
public class PaasScriptInfoServiceImpl extends BaseServiceImpl<PaasScriptInfoDTO, PaasScriptInfoDO, PaasScriptInfoRepository> implements PaasScriptInfoService {
}
