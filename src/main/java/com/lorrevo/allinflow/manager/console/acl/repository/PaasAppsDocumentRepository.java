package com.lorrevo.allinflow.manager.console.acl.repository;

import com.lorrevo.allinflow.manager.console.domain.entity.PaasAppsDocumentDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * <p>
 * 应用文档表 Repository
 * </p>
 *
 */
public interface PaasAppsDocumentRepository extends BaseRepository<PaasAppsDocumentDO> {

    /**
     * 根据条件删除数据
     * @param paasAppsDocumentDO
     */
    Integer deleteByCond(PaasAppsDocumentDO paasAppsDocumentDO);
}
