/*
 * Exposes only the inherited BaseMapper operations for PaasAppsRelationPO and adds no queries of
 * its own.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsRelationPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasAppsRelationMapper extends BaseMapper<PaasAppsRelationPO> {
}
