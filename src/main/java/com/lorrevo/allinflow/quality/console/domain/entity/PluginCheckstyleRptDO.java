/*
 * Holds one report row with Lombok accessors: the numeric fields are Integers, rptData and errInf
 * are strings, and every time and flag field is text.
 */
package com.lorrevo.allinflow.quality.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/**
 * checkstyle报告 DO
 */
@Getter
@Setter
public class PluginCheckstyleRptDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String reportId;
    private String tskNm;
    private Integer reqSts;
    private String gitUrl;
    private String nowVer;
    /**
     * Integers, so an unset value is null rather than zero.
     */
    private Integer chkFiles;
    private Integer chkInf;
    private Integer chkWrns;
    private Integer chkErrors;
    private String nowFileRte;
    private String rptData;
    private String errInf;
    /**
     * Flags are strings, so their allowed values are set by callers, not here.
     */
    private String delInd;
    private String latestFlag;
    private String appId;
    private String appName;
    private String subsId;
    private String subsName;
    private String createUser;
    private String createTime;
    private String lastModifyUser;
    private String lastModifyTime;
    private String all;
}
