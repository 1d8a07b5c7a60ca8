/*
 * Mapper interface whose five queries each take a HomePagePO as their input; querySysAllByPage
 * returns HomePagePO rows and the other four return each row as a column-to-value map.
 */
package com.lorrevo.allinflow.console.infra.persistence.mapper;

import com.lorrevo.allinflow.console.infra.persistence.po.HomePagePO;

import java.util.List;
import java.util.Map;

public interface HomePageMapper {

    List<HomePagePO> querySysAllByPage(HomePagePO homePagePO);

    List<Map<String, Object>> queryHomeSummaryByPage(HomePagePO homePagePO);

    List<Map<String, Object>> queryPaasSummaryByPage(HomePagePO homePagePO);

    List<Map<String, Object>> queryIaasSummary(HomePagePO homePagePO);

    List<Map<String, Object>> queryWXIndex(HomePagePO homePagePO);
}
