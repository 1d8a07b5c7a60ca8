package com.lorrevo.allinflow.manager.console.acl.repository;

import com.lorrevo.allinflow.manager.console.domain.entity.PaasDocTemplateDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * <p>
 * 文档模板目录 Repository
 * </p>
 *
 */
public interface PaasDocTemplateRepository extends BaseRepository<PaasDocTemplateDO> {

    /** 查询模板目录最大排序序号 */
    int queryDirMaxOrder(PaasDocTemplateDO paasDocTemplateDO);
}
