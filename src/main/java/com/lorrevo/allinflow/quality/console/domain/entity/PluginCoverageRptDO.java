/*
 * Holds one coverage report row with Lombok accessors. The six *Cov fields and testCaseSucRate are
 * BigDecimal, test tallies and type fields are Integers, and everything else, times included, is
 * text.
 */
package com.lorrevo.allinflow.quality.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/**
 * 覆盖率报告 DO
 */
@Getter
@Setter
public class PluginCoverageRptDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String reportId;
    private String tskNm;
    private Integer reqSts;
    private String gitUrl;
    private String nowVer;
    private String baseVer;
    private String diffmethod;
    private Integer covTyp;
    private String rptData;
    /**
     * Each coverage value is stored independently; nothing here checks a range or derives one from
     * another.
     */
    private BigDecimal lineCov;
    private BigDecimal branchCov;
    private BigDecimal instCov;
    private BigDecimal cxtyCov;
    private BigDecimal mtdCov;
    private BigDecimal clsCov;
    private Integer testCaseTotal;
    private Integer testCaseErrors;
    private Integer testCaseFailures;
    private Integer testCaseSkipped;
    /**
     * Stored, not computed: nothing here derives it from the testCase counts above.
     */
    private BigDecimal testCaseSucRate;
    private String errInf;
    private String nowFileRte;
    private String baseFileRte;
    private String logFile;
    private Integer scanTyp;
    private String scanCtn;
    /**
     * delInd and latestFlag are text flags with no values enforced here.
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
