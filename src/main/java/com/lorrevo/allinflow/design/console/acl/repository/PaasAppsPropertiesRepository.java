/*
 * Data-access contract for PaasAppsPropertiesDO, adding one delete whose criteria travel in the
 * DO.
 */
package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsPropertiesDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 应用属性信息数据仓库类
 */
public interface PaasAppsPropertiesRepository extends BaseRepository<PaasAppsPropertiesDO> {

    int deleteByAppId(PaasAppsPropertiesDO paasAppsPropertiesDO);

}
