/*
 * Registers a Spring bean named sSubsInfoService, without the Impl suffix, so lookups by name must
 * use that exact string. It has no members and inherits everything from BaseServiceImpl.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.SSubsInfoRepository;
import com.lorrevo.allinflow.design.console.domain.entity.SSubsInfoDO;
import com.lorrevo.allinflow.design.console.facade.SSubsInfoService;
import com.lorrevo.allinflow.design.console.facade.dto.SSubsInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("sSubsInfoService")
public class SSubsInfoServiceImpl extends BaseServiceImpl<SSubsInfoDTO, SSubsInfoDO, SSubsInfoRepository> implements SSubsInfoService {
}
