/*
 * Holds one module row with Lombok accessors: its own id, a reportId string, Integer counts and
 * text for everything else, times included.
 */
package com.lorrevo.allinflow.quality.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/**
 * findbugs报告-模块 DO
 */
@Getter
@Setter
public class PluginFindbugsModuleDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * A plain string; nothing in this class ties it to a report record.
     */
    private String reportId;
    private String rptData;
    private String mdlName;
    private String scanInf;
    /**
     * Integers, so an unset count is null rather than zero.
     */
    private Integer chkCls;
    private Integer chkBugs;
    private Integer chkErrors;
    private Integer chkMissCls;
    private String nowFileRte;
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
