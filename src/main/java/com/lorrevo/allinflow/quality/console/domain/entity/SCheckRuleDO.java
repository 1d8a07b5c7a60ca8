/*
 * Holds one check rule as a Lombok bean: its scheme, group, scope and scheme type, its content and
 * conditions, validity dates as strings, and ruleOrder as a nullable sort number.
 */
package com.lorrevo.allinflow.quality.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/**
 * 校验规则 DO
 */
@Getter
@Setter
public class SCheckRuleDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String ruleId;
    private String ruleName;
    private String schemeNo;
    private String ruleGroup;
    private String checkScope;
    /**
     * Only the texts sql, java and regex resolve through RuleScheme.getByCode; any other value
     * gives null.
     */
    private String ruleScheme;
    private String ruleContent;
    private String ruleSucCondition;
    private String ruleFailDeal;
    private String ruleGenDtl;
    private String ruleErrDesc;
    private String validDate;
    private String invalidDate;
    private String lastModifyDate;
    private Integer ruleOrder;
    private String createUser;
    private String createTime;
    private String lastModifyUser;
    private String lastModifyTime;
    private String all;
}
