/*
 * Holds one flow_conf_master row as a Lombok bean: a flow definition's launch type and cron value,
 * its application, environment, server and agent, its state, source, sheet, category and version,
 * and its create and modify audit fields. All fields are String except equallyTaskAmount, which is
 * Integer.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of flow_conf_master. */
@Getter
@Setter
public class FlowConfMaster extends BaseInfo {
    private String batchId;
    private String batchName;
    private String subsCode;
    private String launchType;
    private String batchCronValue;
    private String validDate;
    private Integer equallyTaskAmount;
    private String remark;
    private String isRunAgain;
    private String agentId;
    private String alType;
    private String alDescTemplate;
    private String subsId;
    private String appId;
    private String envId;
    private String cbaCode;
    private String ecsId;
    private String batchMgrType;
    private String batchGuideUrl;
    private String createUser;
    private String createTime;
    private String lastModifyUser;
    private String lastModifyTime;
    private String batchState;
    private String batchSource;
    private String flowSheet;
    private String flowCategory;
    private String flowVersion;
}
