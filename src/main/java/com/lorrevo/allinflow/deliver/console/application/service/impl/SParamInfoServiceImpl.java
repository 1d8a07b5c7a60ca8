/*
 * Spring service bean for SParamInfo records. It is registered under an explicit bean name and
 * inherits everything from BaseServiceImpl, bound to the SParamInfo DTO, entity and repository,
 * with no members of its own.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.SParamInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.SParamInfoDO;
import com.lorrevo.allinflow.deliver.console.facade.SParamInfoService;
import com.lorrevo.allinflow.deliver.console.facade.dto.SParamInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("sParamInfoServiceImpl")
public class SParamInfoServiceImpl extends BaseServiceImpl<SParamInfoDTO, SParamInfoDO, SParamInfoRepository> implements SParamInfoService {
}
