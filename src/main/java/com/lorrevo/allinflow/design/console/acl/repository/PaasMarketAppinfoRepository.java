/*
 * Data-access contract for PaasMarketAppinfoDO adding a list query, a delete and an update, each
 * taking the DO as its argument.
 */
package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasMarketAppinfoDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

/**
 * 应用管理信息数据仓库类
 */
public interface PaasMarketAppinfoRepository extends BaseRepository<PaasMarketAppinfoDO> {

    List<PaasMarketAppinfoDO> queryAllForOpenApiByPage(PaasMarketAppinfoDO paasMarketAppinfoDO);

    int deleteBySysCode(PaasMarketAppinfoDO paasMarketAppinfoDO);

    int updateBySysCode(PaasMarketAppinfoDO paasMarketAppinfoDO);

}
