/*
 * Mapper for coverage report rows, adding to the inherited operations a bulk update over one
 * application's reports.
 */
package com.lorrevo.allinflow.quality.console.infra.persistence.mapper;

import com.lorrevo.allinflow.quality.console.infra.persistence.po.PluginCoverageRptPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import org.apache.ibatis.annotations.Update;

/**
 * <p>
 * 覆盖率信息 Mapper 接口
 * </p>
 *
 */
public interface PluginCoverageRptMapper extends BaseMapper<PluginCoverageRptPO> {

    /**
     * Only appId is bound from the PO; the int returned is the number of rows changed.
     */
    @Update("update plugin_coverage_rpt  set latest_flag='N' where app_id = #{appId}")
    int updateAppReportToOld(PluginCoverageRptPO t);

}
