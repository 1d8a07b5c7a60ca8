/*
 * Mapper for SCheckRulePO that adds one lookup keyed by scheme number.
 */
package com.lorrevo.allinflow.quality.console.infra.persistence.mapper;

import com.lorrevo.allinflow.quality.console.infra.persistence.po.SCheckRulePO;
import com.lorrevo.framework.beans.core.base.BaseMapper;

import org.apache.ibatis.annotations.Param;

/**
 * @description:  接口层
 **/
public interface SCheckRuleMapper extends BaseMapper<SCheckRulePO> {
    Integer queryMaxOrderBySchemeNo(@Param("schemeNo") String schemeNo);
}
