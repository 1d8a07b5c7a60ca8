/*
 * Holds one findbugs report record as a plain bean. Lombok generates a getter and setter for every
 * field, and BaseInfo is its supertype. The counters, level and status are boxed Integers, so each
 * may be null when unset.
 */
package com.lorrevo.allinflow.quality.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/**
 * findbugs报告 DO
 */
@Getter
@Setter
public class PluginFindbugsRptDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String reportId;
    private String tskNm;
    /**
     * Numeric status; PluginReportStat declares 2 and 3 as codes for this field.
     */
    private Integer reqSts;
    private String gitUrl;
    private String nowVer;
    private Integer chkLvl;
    private Integer chkCls;
    private Integer chkBugs;
    private Integer chkErrors;
    private Integer chkMissCls;
    private String nowFileRte;
    private Integer strtUseInd;
    private String errInf;
    private String delInd;
    private String appId;
    private String appName;
    private String subsId;
    private String subsName;
    private String createUser;
    private String createTime;
    private String lastModifyUser;
    private String lastModifyTime;
    private String all;
    private String latestFlag;
}
