package com.lorrevo.allinflow.quality.console.infra.persistence.mapper;

import com.lorrevo.allinflow.quality.console.infra.persistence.po.PluginCheckstyleRptPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import org.apache.ibatis.annotations.Update;

/**
 * <p>
 * 代码扫描结果信息表 Mapper 接口
 * </p>
 *
 */
public interface PluginCheckstyleRptMapper extends BaseMapper<PluginCheckstyleRptPO> {

    /**
     * Only appId is bound from the PO; the int returned is the number of rows changed.
     */
    @Update("update plugin_checkstyle_rpt  set latest_flag='N' where app_id = #{appId}")
    int updateAppReportToOld(PluginCheckstyleRptPO t);
}
