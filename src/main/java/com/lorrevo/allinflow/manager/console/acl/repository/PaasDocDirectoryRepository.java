package com.lorrevo.allinflow.manager.console.acl.repository;

import com.lorrevo.allinflow.manager.console.domain.entity.PaasDocDirectoryDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * <p>
 * 应用文档库 目录表Repository
 * </p>
 *
 */
public interface PaasDocDirectoryRepository extends BaseRepository<PaasDocDirectoryDO> {

    /**
     * 查询目录最大排序序号
     * @param paasDocDirectoryDO
     * @return 最大排序序号
     */
    int queryDirMaxOrder(PaasDocDirectoryDO paasDocDirectoryDO);
}
