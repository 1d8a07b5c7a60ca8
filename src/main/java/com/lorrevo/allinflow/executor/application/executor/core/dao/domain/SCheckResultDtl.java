/*
 * Holds one detail result of a check as a mutable bean. It records the rule that ran, the result
 * and its description, the object checked, and that object's application and subsystem, all tagged
 * with serialNo.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of s_check_result_dtl. */
@Getter
@Setter
public class SCheckResultDtl extends BaseInfo {
    private String dtlId;
    private String serialNo;
    private String ruleId;
    private String ruleName;
    private String checkResult;
    private String checkDesc;
    private String objectId;
    private String objectCode;
    private String objectName;
    private String appId;
    private String appCode;
    private String appName;
    private String appType;
    private String subsId;
    private String subsCode;
    private String subsName;
    private String createUser;
    private String createTime;
}
