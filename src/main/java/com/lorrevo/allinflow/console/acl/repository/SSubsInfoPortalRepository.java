/*
 * Extends the generic SSubsInfoDO repository with count, maximum-order and summary queries. Most
 * of these return rows as maps keyed by column name. queryAllExcludeSelf and
 * queryWithEnvListByPage return SSubsInfoDO entities instead.
 */
package com.lorrevo.allinflow.console.acl.repository;

import com.lorrevo.allinflow.design.console.domain.entity.SSubsInfoDO;
import com.lorrevo.framework.beans.core.base.BaseRepository;

import java.util.List;
import java.util.Map;

public interface SSubsInfoPortalRepository extends BaseRepository<SSubsInfoDO> {

    /**
     * Counts by a single subscription id passed as a String and returns a boxed Integer rather
     * than an int.
     */
    Integer countSubsInfoTbNum(String subsId);

    /**
     * PAAS 套餐信息统计 (table分页)
     */
    List<Map<String, Object>> queryDdspaasSummaryByPage(SSubsInfoDO ssubsInfo);

    /**
     * PAAS 套餐统计信息
     */
    List<Map<String, Object>> querySubsSummary(SSubsInfoDO ssubsInfo);

    /**
     * Returns the maximum order as an Integer and takes no filter.
     */
    Integer querySSubsInfoMaxOrder();

    /**
     * Takes a prefix string and returns the maximum order as a String rather than a number.
     */
    String querySSubsInfoMaxOrderWithPrefix(String str);

    /**
     * 名称校验时使用，如果是修改，则排除自身
     */
    List<SSubsInfoDO> queryAllExcludeSelf(String subsId);

    /***
     * 查询套餐统计信息
     */
    List<Map<String, Object>> querySummary(Map<String, Object> paramMap);

    /**
     * Takes the same SSubsInfoDO filter as queryDdspaasSummaryByPage and also returns summary rows
     * as maps.
     */
    List<Map<String, Object>> querySubsInfoSummaryByPage(SSubsInfoDO ssubsInfo);

    /***
     * 根据套餐解决方案获取资源统计信息
     */
    List<Map<String, Object>> querySummaryBySolutionTypeGroup(SSubsInfoDO ssubsInfo);

    /**
     * Takes a Map filter, as querySummary does, even though its parameter is named resultMap.
     */
    List<Map<String, Object>> querySubsCbaSummary(Map<String, Object> resultMap);

    /**
     * 包含环境信息
     */
    List<SSubsInfoDO> queryWithEnvListByPage(SSubsInfoDO ssubsInfo);
}
