/*
 * Data-access contract for PaasAppsParamDO, adding one delete whose criteria travel in the DO.
 */
package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsParamDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 应用任务参数信息数据仓库类
 */
public interface PaasAppsParamRepository extends BaseRepository<PaasAppsParamDO> {

    int deleteByAppId(PaasAppsParamDO paasAppParamsDO);

}
