/*
 * Carries one coverage report record as a BaseInfo subclass. It holds versions and file routes,
 * six BigDecimal coverage figures, test-case counts and a success rate, plus owner and audit
 * fields. Each accessor pair only stores and returns its field, so no value is computed from
 * another and any field declared here may be null.
 */
package com.lorrevo.allinflow.quality.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.math.BigDecimal;

public class PluginCoverageRptDTO extends BaseInfo{
	/**
	 * Pinned at 1 so Java serialization does not derive a new id from this class's members.
	 */
	private static final long serialVersionUID = 1L;

	public void setReportId(String reportId) {
		this.reportId = reportId;
	}
	public String getReportId() {
		return reportId;
	}
	public void setTskNm(String tskNm) {
		this.tskNm = tskNm;
	}
	public String getTskNm() {
		return tskNm;
	}
	/**
	 * reqSts is a boxed Integer: an unset value reads back as null, and comparing two of them with
	 * == is reliable only within -128 to 127, so use equals.
	 */
	public void setReqSts(Integer reqSts) {
		this.reqSts = reqSts;
	}
	public Integer getReqSts() {
		return reqSts;
	}
	public void setGitUrl(String gitUrl) {
		this.gitUrl = gitUrl;
	}
	public String getGitUrl() {
		return gitUrl;
	}
	public void setNowVer(String nowVer) {
		this.nowVer = nowVer;
	}
	public String getNowVer() {
		return nowVer;
	}
	/**
	 * baseVer sits beside nowVer, as baseFileRte sits beside nowFileRte. The class holds each pair
	 * without checking that both are set or that they differ.
	 */
	public void setBaseVer(String baseVer) {
		this.baseVer = baseVer;
	}
	public String getBaseVer() {
		return baseVer;
	}
	public void setDiffmethod(String diffmethod) {
		this.diffmethod = diffmethod;
	}
	public String getDiffmethod() {
		return diffmethod;
	}
	/**
	 * covTyp and scanTyp are boxed Integers with no range check here, so an unset one reads back
	 * as null rather than 0.
	 */
	public void setCovTyp(Integer covTyp) {
		this.covTyp = covTyp;
	}
	public Integer getCovTyp() {
		return covTyp;
	}
	public void setRptData(String rptData) {
		this.rptData = rptData;
	}
	public String getRptData() {
		return rptData;
	}
	/**
	 * The coverage figures use BigDecimal for exact decimal values. Compare them with compareTo,
	 * because equals also compares scale, so 0.5 and 0.50 are not equal under equals.
	 */
	public void setLineCov(BigDecimal lineCov) {
		this.lineCov = lineCov;
	}
	public BigDecimal getLineCov() {
		return lineCov;
	}
	public void setBranchCov(BigDecimal branchCov) {
		this.branchCov = branchCov;
	}
	public BigDecimal getBranchCov() {
		return branchCov;
	}
	public void setInstCov(BigDecimal instCov) {
		this.instCov = instCov;
	}
	public BigDecimal getInstCov() {
		return instCov;
	}
	public void setCxtyCov(BigDecimal cxtyCov) {
		this.cxtyCov = cxtyCov;
	}
	public BigDecimal getCxtyCov() {
		return cxtyCov;
	}
	public void setMtdCov(BigDecimal mtdCov) {
		this.mtdCov = mtdCov;
	}
	public BigDecimal getMtdCov() {
		return mtdCov;
	}
	public void setClsCov(BigDecimal clsCov) {
		this.clsCov = clsCov;
	}
	public BigDecimal getClsCov() {
		return clsCov;
	}
	/**
	 * The four test-case counts are stored separately; nothing here requires errors, failures and
	 * skipped to add up to at most testCaseTotal.
	 */
	public void setTestCaseTotal(Integer testCaseTotal) {
		this.testCaseTotal = testCaseTotal;
	}
	public Integer getTestCaseTotal() {
		return testCaseTotal;
	}
	public void setTestCaseErrors(Integer testCaseErrors) {
		this.testCaseErrors = testCaseErrors;
	}
	public Integer getTestCaseErrors() {
		return testCaseErrors;
	}
	public void setTestCaseFailures(Integer testCaseFailures) {
		this.testCaseFailures = testCaseFailures;
	}
	public Integer getTestCaseFailures() {
		return testCaseFailures;
	}
	public void setTestCaseSkipped(Integer testCaseSkipped) {
		this.testCaseSkipped = testCaseSkipped;
	}
	public Integer getTestCaseSkipped() {
		return testCaseSkipped;
	}
	/**
	 * testCaseSucRate is set by the caller, not derived from the counts. For example, a total of
	 * 10 with 2 failures still reads back whatever rate was stored, whether 0.8, 80 or null.
	 */
	public void setTestCaseSucRate(BigDecimal testCaseSucRate) {
		this.testCaseSucRate = testCaseSucRate;
	}
	public BigDecimal getTestCaseSucRate() {
		return testCaseSucRate;
	}
	/**
	 * errInf is plain text kept as given, with no length limit in this class.
	 */
	public void setErrInf(String errInf) {
		this.errInf = errInf;
	}
	public String getErrInf() {
		return errInf;
	}
	public void setNowFileRte(String nowFileRte) {
		this.nowFileRte = nowFileRte;
	}
	public String getNowFileRte() {
		return nowFileRte;
	}
	public void setBaseFileRte(String baseFileRte) {
		this.baseFileRte = baseFileRte;
	}
	public String getBaseFileRte() {
		return baseFileRte;
	}
	/**
	 * logFile is kept as a plain String; this class never reads or checks what it names.
	 */
	public void setLogFile(String logFile) {
		this.logFile = logFile;
	}
	public String getLogFile() {
		return logFile;
	}
	public void setScanTyp(Integer scanTyp) {
		this.scanTyp = scanTyp;
	}
	public Integer getScanTyp() {
		return scanTyp;
	}
	/**
	 * scanCtn is free text stored beside scanTyp; nothing here validates one against the other.
	 */
	public void setScanCtn(String scanCtn) {
		this.scanCtn = scanCtn;
	}
	public String getScanCtn() {
		return scanCtn;
	}
	/**
	 * delInd and latestFlag are String flags whose accepted values are set by whoever fills them.
	 */
	public void setDelInd(String delInd) {
		this.delInd = delInd;
	}
	public String getDelInd() {
		return delInd;
	}
	public void setLatestFlag(String latestFlag) {
		this.latestFlag = latestFlag;
	}
	public String getLatestFlag() {
		return latestFlag;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getAppName() {
		return appName;
	}
	public void setSubsId(String subsId) {
		this.subsId = subsId;
	}
	public String getSubsId() {
		return subsId;
	}
	public void setSubsName(String subsName) {
		this.subsName = subsName;
	}
	public String getSubsName() {
		return subsName;
	}
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	public String getCreateUser() {
		return createUser;
	}
	/**
	 * Both timestamps are Strings, so their format is the sender's, and string order is not time
	 * order unless that format sorts that way.
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setLastModifyUser(String lastModifyUser) {
		this.lastModifyUser = lastModifyUser;
	}
	public String getLastModifyUser() {
		return lastModifyUser;
	}
	public void setLastModifyTime(String lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}
	public String getLastModifyTime() {
		return lastModifyTime;
	}

	/**
	 * all carries its own string with an accessor pair and has no tie to the other fields here.
	 */
	public String getAll() {
		return all;
	}

	public void setAll(String all) {
		this.all = all;
	}

	/**
     * reportId
     */
    private String reportId;

    /**
     * tskNm
     */
    private String tskNm;

    /**
     * reqSts
     */
    private Integer reqSts;

    /**
     * gitUrl
     */
    private String gitUrl;

    /**
     * nowVer
     */
    private String nowVer;

    /**
     * baseVer
     */
    private String baseVer;

    /**
     * diffmethod
     */
    private String diffmethod;

    /**
     * covTyp
     */
    private Integer covTyp;

    /**
     * rptData
     */
    private String rptData;

    /**
     * lineCov
     */
    private BigDecimal lineCov;

    /**
     * branchCov
     */
    private BigDecimal branchCov;

    /**
     * instCov
     */
    private BigDecimal instCov;

    /**
     * cxtyCov
     */
    private BigDecimal cxtyCov;

    /**
     * mtdCov
     */
    private BigDecimal mtdCov;

    /**
     * clsCov
     */
    private BigDecimal clsCov;

    /**
     * testCaseTotal
     */
    private Integer testCaseTotal;

    /**
     * testCaseErrors
     */
    private Integer testCaseErrors;

    /**
     * testCaseFailures
     */
    private Integer testCaseFailures;

    /**
     * testCaseSkipped
     */
    private Integer testCaseSkipped;

    /**
     * testCaseSucRate
     */
    private BigDecimal testCaseSucRate;

    /**
     * errInf
     */
    private String errInf;

    /**
     * nowFileRte
     */
    private String nowFileRte;

    /**
     * baseFileRte
     */
    private String baseFileRte;

    /**
     * logFile
     */
    private String logFile;

    /**
     * scanTyp
     */
    private Integer scanTyp;

    /**
     * scanCtn
     */
    private String scanCtn;

    /**
     * delInd
     */
    private String delInd;

    /**
     * latestFlag
     */
    private String latestFlag;

    /**
     * appId
     */
    private String appId;

    /**
     * appName
     */
    private String appName;

    /**
     * subsId
     */
    private String subsId;

    /**
     * subsName
     */
    private String subsName;

    /**
     * createUser
     */
    private String createUser;

    /**
     * createTime
     */
    private String createTime;

    /**
     * lastModifyUser
     */
    private String lastModifyUser;

    /**
     * lastModifyTime
     */
    private String lastModifyTime;

    private String all;


	

}
