/*
 * Holds one detail row of a rule check as a Lombok bean: the run serial number and rule it belongs
 * to, its result and description, and the checked object with the id, code and name of its app and
 * of its system.
 */
package com.lorrevo.allinflow.quality.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/**
 * 校验结果明细 DO
 */
@Getter
@Setter
public class SCheckResultDtlDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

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
