/*
 * Data-access contract for PaasTemplateDuDO, inheriting BaseRepository operations and adding one
 * delete.
 */
package com.lorrevo.allinflow.deliver.console.acl.repository;

import com.lorrevo.allinflow.deliver.console.domain.entity.PaasTemplateDuDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

/**
 * 应用模板配置依赖关系数据仓库类
 */
public interface PaasTemplateDuRepository extends BaseRepository<PaasTemplateDuDO> {

    /**
     * The delete's criteria arrive inside the DO, and the call returns an int.
     */
    int deleteByAppTemplateId(PaasTemplateDuDO paasTemplateDuDO);

}
