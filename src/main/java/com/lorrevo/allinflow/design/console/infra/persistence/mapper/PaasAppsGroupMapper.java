package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsGroupPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

/**
 * <p>功能描述:系统内应用归属组关系</p>
 */
public interface PaasAppsGroupMapper extends BaseMapper<PaasAppsGroupPO> {


}
