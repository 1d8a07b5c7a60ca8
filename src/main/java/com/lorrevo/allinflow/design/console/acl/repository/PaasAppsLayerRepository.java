package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsLayerDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 应用分层信息数据仓库类
 */
public interface PaasAppsLayerRepository extends BaseRepository<PaasAppsLayerDO> {

}
