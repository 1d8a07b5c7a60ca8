package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasMarketSysinfoDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 系统管理信息数据仓库类
 */
public interface PaasMarketSysinfoRepository extends BaseRepository<PaasMarketSysinfoDO> {

}
