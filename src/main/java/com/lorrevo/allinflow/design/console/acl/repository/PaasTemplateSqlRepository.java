/*
 * Data-access contract for PaasTemplateSqlDO, with a delete that takes the DO and a list query
 * that takes a bare String.
 */
package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasTemplateSqlDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

/**
 * 应用模板定义任务SQL信息数据仓库类
 */
public interface PaasTemplateSqlRepository extends BaseRepository<PaasTemplateSqlDO> {

    int deleteByAppTemplateId(PaasTemplateSqlDO paasTemplateSqlDO);

    /**
     * 查询应用模板定义的所有SQL列表
     * @param appTemplateId
     * @return
     */
    public abstract List<PaasTemplateSqlDO> queryAllByAppTemplateId(String appTemplateId);

}
