/*
 * Data-access contract for PaasAppsVariablesDO: a conditional delete and a list query, both taking
 * the DO as criteria.
 */
package com.lorrevo.allinflow.design.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsVariablesDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;

/**
 * 应用管理变量字典数据仓库类
 */
public interface PaasAppsVariablesRepository extends BaseRepository<PaasAppsVariablesDO> {

    /**
     * 按条件删除
     * @param paasAppsVariablesDO
     * @return
     */
    public abstract int deleteByCond(PaasAppsVariablesDO paasAppsVariablesDO);

    /**
     * Returns entities of the repository's own type.
     */
    public abstract List<PaasAppsVariablesDO> queryListForBusinessAppInit(PaasAppsVariablesDO paasAppsVariablesDO);

}
