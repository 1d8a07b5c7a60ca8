package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasAdapterAppDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 适配应用信息数据仓库类
 */
public interface PaasAdapterAppRepository extends BaseRepository<PaasAdapterAppDO> {

}
