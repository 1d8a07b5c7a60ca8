/*
 * Holds one apps_check_log row as a Lombok bean with a generated getter and setter for each field.
 * It ties a check rule and its result to the checked object, the application and its subsystem,
 * and the batch that produced it. Every field is a String, operTime included.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of apps_check_log: one finding of an application check (rule, result, object) of a batch. */
@Getter
@Setter
public class AppsCheckLog extends BaseInfo {
    private String recordKeyId;
    private String batchSerialNo;
    private String checkRuleId;
    private String checkResult;
    private String checkDesc;
    private String objectId;
    private String objectCode;
    private String objectName;
    private String appId;
    private String appCode;
    private String appName;
    private String appType;
    private String sysCode;
    private String sysName;
    private String projectId;
    private String operUserid;
    private String operTime;
}
