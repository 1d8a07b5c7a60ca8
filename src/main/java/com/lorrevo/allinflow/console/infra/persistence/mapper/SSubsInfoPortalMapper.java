/*
 * Extends BaseMapper for SSubsInfoPO with subs-level queries: max order lookups, all subs except
 * one, a table count, several summaries returned as column-to-value maps, and a paged list with
 * envs.
 */
package com.lorrevo.allinflow.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.SSubsInfoPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface SSubsInfoPortalMapper extends BaseMapper<SSubsInfoPO> {

    /**
     * Returns Integer rather than int, so a query that finds no row can come back as null.
     */
    Integer querySSubsInfoPOMaxOrder();

    String querySSubsInfoMaxOrderWithPrefix(@Param("prefix") String prefix);

    List<SSubsInfoPO> queryAllExcludeSelf(@Param("subsId") String subsId);

    List<Map<String, Object>> queryDdspaasSummaryByPage(SSubsInfoPO sSubsInfoPO);

    List<Map<String, Object>> querySubsSummary(SSubsInfoPO sSubsInfoPO);

    /**
     * Returns Integer, so callers should allow for a null result as well as zero.
     */
    Integer countSubsInfoTbNum(@Param("subsId") String subsId);

    List<Map<String, Object>> querySummary(Map<String, Object> param);

    List<Map<String, Object>> querySubsInfoSummaryByPage(SSubsInfoPO sSubsInfoPO);

    List<Map<String, Object>> querySummaryBySolutionTypeGroup(SSubsInfoPO sSubsInfoPO);

    List<Map<String, Object>> querySubsCbaSummary(Map<String, Object> param);

    List<SSubsInfoPO> queryWithEnvListByPage(SSubsInfoPO sSubsInfoPO);
}
