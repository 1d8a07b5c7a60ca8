/*
 * Holds one application's measurement snapshot, keyed by appId. Rates and scores are kept as
 * BigDecimal, and a long run of counters is kept as Integer, covering fields, open-source and
 * licence checks, SQL, development artifacts, batches, instances, tests, code checks and code
 * repository activity. Lombok generates every getter and setter, so the class has no logic of its
 * own and only stores what callers set.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/**
 * 应用度量指标 DO
 */
@Getter
@Setter
public class PaasAppsMeasureDO extends BaseInfo {

    /**
     * When the class is handled by Java serialization, a stream written with a different
     * serialVersionUID is rejected on reading, so keep this value unchanged unless old serialized
     * data is meant to become unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String appId;
    /**
     * Rates and scores use BigDecimal so decimal values stay exact. Compare them with compareTo,
     * because equals also checks scale: 0.5 and 0.50 are not equal under equals.
     */
    private BigDecimal fieldCnRate;
    private BigDecimal fieldStdFlagRate;
    private BigDecimal fieldMarkFlagRate;
    /**
     * Counters are boxed Integer, so a count that was never filled stays null rather than 0. An
     * expression such as vulCount + licenseCount throws NullPointerException on unboxing if either
     * is null.
     */
    private Integer opensourceCount;
    private Integer vulCount;
    private Integer licenseCount;
    private BigDecimal licenseScore;
    private BigDecimal securityScore;
    private Integer sqlProblemCount;
    private String all;
    private Integer sqlCount;
    private Integer sqlOptimizeCount;
    private Integer devSeqGlobalCount;
    private Integer devSeqOtherCount;
    private Integer devFormSCount;
    private Integer devFormCCount;
    private Integer devPrtTmpCount;
    private Integer devPrtPdocCount;
    private Integer devPrtDocCount;
    private Integer devCardCount;
    private Integer devCardPageCount;
    private Integer devIndCCount;
    private Integer devIndTCount;
    private Integer devQ01Count;
    private Integer devQ02Count;
    private Integer devReprCCount;
    private Integer devReprACount;
    private Integer devRulePackageCount;
    private Integer devRuleCount;
    private Integer devRuleDataCount;
    private Integer devFlowAutoCount;
    private Integer devFlowCheckCount;
    private Integer devFlowOperCount;
    private Integer devPageTreeCount;
    private Integer devPageTabsCount;
    private Integer devPageGuideCount;
    private Integer devPageCombCount;
    private Integer devPageCount;
    private Integer devPageTmpCount;
    private Integer devIfOutCount;
    private Integer devIfInCount;
    private Integer devJobCount;
    private Integer devJobBatCount;
    private Integer devAppFnCount;
    private Integer devAppJobCount;
    private Integer devAppIfCount;
    private Integer devTableCount;
    private Integer devTemplateCount;
    private Integer devTmpGenCount;
    private Integer batchCount;
    private Integer batchRunningCount;
    private Integer batchSuccessCount;
    private Integer batchFailCount;
    private Integer batchRunCount;
    private Integer ecsCount;
    private Integer instCount;
    private Integer instRunCount;
    private Integer instFailCount;
    private Integer paramCount;
    private Integer propertiesCount;
    private Integer testCaseCount;
    private BigDecimal testPassRate;
    private BigDecimal testCoverRate;
    private Integer codeStdCount;
    private Integer codeImportCount;
    private Integer codeDesignCount;
    private Integer ifCount;
    private BigDecimal reqSuccessRate;
    private Integer respTimeAvg;
    private Integer codeChkFiles;
    private Integer codeChkInfo;
    private Integer codeChkWarn;
    private Integer codeChkError;
    private Integer codeFindbugsCount;
    private Integer codeFindbugsBug;
    private Integer codeFindbugsError;
    private Integer codeFindbugsMiss;
    private Integer devCodeRepo;
    private Integer devCodeBranch;
    private Integer devCodeCommit;
    private Integer devCodeMerge;
}
