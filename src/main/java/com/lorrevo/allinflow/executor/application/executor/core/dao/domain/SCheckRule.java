/*
 * Holds one check rule as a mutable bean. It gives the scheme it belongs to through schemeNo, its
 * group and scope, and the rule content, success condition, failure handling and error text. It
 * also carries validity dates, kept as strings, and ruleOrder, its only numeric field.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of s_check_rule. */
@Getter
@Setter
public class SCheckRule extends BaseInfo {
    private String ruleId;
    private String ruleName;
    private String schemeNo;
    private String ruleGroup;
    private String checkScope;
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
}
