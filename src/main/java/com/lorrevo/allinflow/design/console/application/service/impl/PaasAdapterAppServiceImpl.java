/*
 * Registers the Spring bean "paasAdapterAppServiceImpl", which implements PaasAdapterAppService.
 * All service behaviour is inherited from BaseServiceImpl, typed by PaasAdapterAppDTO,
 * PaasAdapterAppDO and PaasAdapterAppRepository, since this class adds nothing.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAdapterAppRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAdapterAppDO;
import com.lorrevo.allinflow.design.console.facade.PaasAdapterAppService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAdapterAppDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paasAdapterAppServiceImpl")
public class PaasAdapterAppServiceImpl extends BaseServiceImpl<PaasAdapterAppDTO, PaasAdapterAppDO, PaasAdapterAppRepository> implements PaasAdapterAppService {
}
