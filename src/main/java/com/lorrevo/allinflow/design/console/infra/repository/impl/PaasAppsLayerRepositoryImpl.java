/*
 * Exposes the generic repository operations for application layer records as a Spring bean named
 * paasAppsLayerRepositoryImpl. It adds no methods of its own; all its behaviour comes from
 * BaseRepositoryImpl with the PaasAppsLayer DO, PO and mapper types.
 */
package com.lorrevo.allinflow.design.console.infra.repository.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsLayerRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsLayerDO;
import com.lorrevo.allinflow.design.console.infra.persistence.mapper.PaasAppsLayerMapper;
import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsLayerPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

@Service("paasAppsLayerRepositoryImpl")
public class PaasAppsLayerRepositoryImpl extends BaseRepositoryImpl<PaasAppsLayerDO, PaasAppsLayerPO, PaasAppsLayerMapper>
        implements PaasAppsLayerRepository {
}
