/*
 * Declares MyBatis access for PaasAppsVariablesPO on top of BaseMapper. It adds a delete that
 * takes the PO as its condition and returns the affected row count, plus a list query whose filter
 * is also a PaasAppsVariablesPO.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.PaasAppsVariablesPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;

public interface PaasAppsVariablesMapper extends BaseMapper<PaasAppsVariablesPO> {

    /**
     * 批量删除，按应用ID
     * @param variables
     * @return
     */
    int deleteByCond(PaasAppsVariablesPO variables);

    /**
     * 查询应用的环境变量顺序
     * @param variables
     * @return
     */
    List<PaasAppsVariablesPO> queryListForBusinessAppInit(PaasAppsVariablesPO variables);
 }
