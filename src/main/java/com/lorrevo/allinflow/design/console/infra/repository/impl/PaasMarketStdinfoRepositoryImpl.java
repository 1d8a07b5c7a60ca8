/*
 * Registers a Spring repository for market data standards that declares no methods of its own; all
 * behaviour is inherited from BaseRepositoryImpl over the standard's DO, PO and mapper.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasMarketStdinfoRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasMarketStdinfoDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasMarketStdinfoMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasMarketStdinfoPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

/**
 * The named bean lets other beans choose this implementation by name.
 */
@Repository("paasMarketStdinfoRepositoryImpl")
public class PaasMarketStdinfoRepositoryImpl extends
        BaseRepositoryImpl<PaasMarketStdinfoDO, PaasMarketStdinfoPO, PaasMarketStdinfoMapper> implements PaasMarketStdinfoRepository {
}
