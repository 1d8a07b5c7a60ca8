/*
 * Spring bean for market system info records. It adds no methods, so all reads and writes are the
 * generic DTO/DO operations BaseServiceImpl runs through PaasMarketSysinfoRepository.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasMarketSysinfoRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasMarketSysinfoDO;
import com.lorrevo.allinflow.design.console.facade.PaasMarketSysinfoService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasMarketSysinfoDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name paasMarketSysinfoServiceImpl for the PaasMarketSysinfoService
 * interface.
 */
@Service("paasMarketSysinfoServiceImpl")
public class PaasMarketSysinfoServiceImpl extends BaseServiceImpl<PaasMarketSysinfoDTO, PaasMarketSysinfoDO, PaasMarketSysinfoRepository> implements PaasMarketSysinfoService {
}
