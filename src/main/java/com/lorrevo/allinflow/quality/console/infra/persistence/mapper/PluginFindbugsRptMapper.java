/*
 * Mapper for findbugs report rows, adding to the inherited operations a bulk update over one
 * application's reports.
 */
package com.lorrevo.allinflow.quality.console.infra.persistence.mapper;

import com.lorrevo.allinflow.quality.console.infra.persistence.po.PluginFindbugsRptPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import org.apache.ibatis.annotations.Update;

/**
 * <p>
 * findbugs代码扫描结果信息表 Mapper 接口
 * </p>
 *
 */
public interface PluginFindbugsRptMapper extends BaseMapper<PluginFindbugsRptPO> {

    /**
     * Only appId is bound from the PO; the int returned is the number of rows changed.
     */
    @Update("update plugin_findbugs_rpt  set latest_flag='N' where app_id = #{appId}")
    int updateAppReportToOld(PluginFindbugsRptPO t);
}
