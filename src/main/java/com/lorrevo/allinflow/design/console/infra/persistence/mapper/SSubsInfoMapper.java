/*
 * Mapper typed to SSubsInfoPO with four extra query methods, two of which bind named parameters
 * through @Param.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.mapper;

import com.lorrevo.allinflow.design.console.infra.persistence.po.SSubsInfoPO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>功能描述:应用系统信息</p>
 */
public interface SSubsInfoMapper extends BaseMapper<SSubsInfoPO> {

    List<SSubsInfoPO> queryAllExcludeSelf(@Param("subsId") String subsId);

    /**
     * Boxed, so a null result reaches callers as null, not 0.
     */
    Integer querySSubsInfoPOMaxOrder();

    String querySSubsInfoMaxOrderWithPrefix(@Param("prefix") String prefix);

    /**
     * Each row comes back as a column-keyed map.
     */
    List<Map<String,Object>> querySummaryBySolutionTypeGroup(SSubsInfoPO subsInfoPO);
}
