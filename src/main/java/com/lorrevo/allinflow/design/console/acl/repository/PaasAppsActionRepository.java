/*
 * Data-access contract for PaasAppsActionDO: BaseRepository's generic operations plus one delete
 * whose criteria travel in a DO.
 */
package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsActionDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 应用服务定义信息数据仓库类
 */
public interface PaasAppsActionRepository extends BaseRepository<PaasAppsActionDO> {

    int deleteByAppId(PaasAppsActionDO paasAppsActionDO);

}
