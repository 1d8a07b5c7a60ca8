package com.lorrevo.allinflow.manager.console.acl.repository;

import com.lorrevo.allinflow.manager.console.domain.entity.PaasDocLibraryDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * <p>
 * 应用文档种类表 Repository
 * </p>
 *
 */
public interface PaasDocLibraryRepository extends BaseRepository<PaasDocLibraryDO> {

    /** 查询文档库最大排序序号 */
    int queryLibMaxOrder(PaasDocLibraryDO paasDocLibraryDO);
}
