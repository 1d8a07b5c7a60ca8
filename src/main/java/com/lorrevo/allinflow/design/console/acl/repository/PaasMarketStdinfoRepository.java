package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasMarketStdinfoDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 应用标准信息数据仓库类
 */
public interface PaasMarketStdinfoRepository extends BaseRepository<PaasMarketStdinfoDO> {

}
