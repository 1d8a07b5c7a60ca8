/*
 * Spring bean for market standard info records. It adds no methods, so all reads and writes are
 * the generic DTO/DO operations BaseServiceImpl runs through PaasMarketStdinfoRepository.
 */
package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasMarketStdinfoRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasMarketStdinfoDO;
import com.lorrevo.allinflow.design.console.facade.PaasMarketStdinfoService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasMarketStdinfoDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name paasMarketStdinfoServiceImpl for the PaasMarketStdinfoService
 * interface.
 */
@Service("paasMarketStdinfoServiceImpl")
public class PaasMarketStdinfoServiceImpl extends BaseServiceImpl<PaasMarketStdinfoDTO, PaasMarketStdinfoDO, PaasMarketStdinfoRepository> implements PaasMarketStdinfoService {
}
