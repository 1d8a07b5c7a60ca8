/*
 * Defines home-page queries that each take a HomePageDO as the filter. queryAll returns typed
 * entities, while the other four methods return rows as maps from column name to value. The
 * interface does not extend BaseRepository, so it has no generic CRUD operations.
 */
package com.lorrevo.allinflow.console.acl.repository;

import com.lorrevo.allinflow.console.domain.entity.HomePageDO;

import java.util.List;
import java.util.Map;

/**
 * @desc 自定义Dao类
 */
public interface HomePageRepository {

    List<HomePageDO> queryAll(HomePageDO homePageDO);

    List<Map<String, Object>> querySummaryAll(HomePageDO homePageDO);

    List<Map<String, Object>> queryPaasSummaryByPage(HomePageDO homePageDO);

    List<Map<String, Object>> queryIaasSummary(HomePageDO homePageDO);

    List<Map<String, Object>> queryWXIndex(HomePageDO homePageDO);
}
