/*
 * Registers a Spring repository for market system records that declares no methods of its own; all
 * behaviour is inherited from BaseRepositoryImpl over the system's DO, PO and mapper.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasMarketSysinfoRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasMarketSysinfoDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasMarketSysinfoMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasMarketSysinfoPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Repository;

/**
 * The named bean lets other beans choose this implementation by name.
 */
@Repository("paasMarketSysinfoRepositoryImpl")
public class PaasMarketSysinfoRepositoryImpl extends
        BaseRepositoryImpl<PaasMarketSysinfoDO, PaasMarketSysinfoPO, PaasMarketSysinfoMapper> implements PaasMarketSysinfoRepository {
}
