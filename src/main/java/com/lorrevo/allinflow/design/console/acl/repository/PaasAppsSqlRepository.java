/*
 * Data-access contract for PaasAppsSqlDO, with a delete that takes the DO and a list query that
 * takes a bare String.
 */
package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsSqlDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

/**
 * 应用任务SQL信息数据仓库类
 */
public interface PaasAppsSqlRepository extends BaseRepository<PaasAppsSqlDO> {

    int deleteByAppId(PaasAppsSqlDO paasAppSqlsDO);

    /**
     * 查询应用定义的所有SQL列表
     * @param appId
     * @return
     */
    public abstract List<PaasAppsSqlDO> queryAllByAppId(String appId);

}
