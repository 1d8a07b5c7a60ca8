/*
 * Exposes only the inherited BaseMapper operations for PaasAppsLayerPO and adds no queries of its
 * own.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsLayerPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

public interface PaasAppsLayerMapper extends BaseMapper<PaasAppsLayerPO> {
}
