package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsRelationDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 应用关系数据仓库类
 */
public interface PaasAppsRelationRepository extends BaseRepository<PaasAppsRelationDO> {

}
