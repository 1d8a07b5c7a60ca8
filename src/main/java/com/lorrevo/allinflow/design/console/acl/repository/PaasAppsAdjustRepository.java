/*
 * Data-access contract for PaasAppsAdjustDO: inherited BaseRepository operations plus one delete
 * taking the DO.
 */
package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsAdjustDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 应用调整信息数据仓库类
 */
public interface PaasAppsAdjustRepository extends BaseRepository<PaasAppsAdjustDO> {

    /**
     * Returns a boxed Integer, unlike the int-returning deletes of sibling repositories.
     */
    Integer deleteByCond(PaasAppsAdjustDO paasAppsAdjustDO);

}
