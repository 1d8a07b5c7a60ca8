/*
 * Holds one plugin_coverage_rpt row as plain fields with getter and setter pairs and no logic. It
 * carries scan identity and versions, coverage figures as BigDecimal, test case counts, file and
 * log paths, and audit strings. Setters store the given reference directly; BigDecimal and String
 * are immutable, so sharing them between instances has no side effects.
 * PluginCoverageRptMapper.updateAppReportToOld binds only appId from an instance.
 */
package com.lorrevo.allinflow.quality.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.math.BigDecimal;

/**
 * <p>
 * 覆盖率信息 
 * </p>
 *
 */
public class PluginCoverageRptPO extends BaseInfo {

    /**
     * Fixed serial version identifier; changing it breaks deserialization of instances written
     * under the old value.
     */
    private static final long serialVersionUID = 1L;

	/**
     * 报告标识
     */
    private String reportId;

    /**
     * 任务名称
     */
    private String tskNm;

    /**
     * 请求状态
     */
    private Integer reqSts;

    /**
     * 代码库地址
     */
    private String gitUrl;

    /**
     * 扫描版本
     */
    private String nowVer;

    /**
     * 基线版本
     */
    private String baseVer;

    /**
     * 差异计算方式
     */
    private String diffmethod;

    /**
     * 覆盖率类型
     */
    private Integer covTyp;

    /**
     * 报告数据
     */
    private String rptData;

    /**
     * 行覆盖率
     */
    private BigDecimal lineCov;

    /**
     * 分支覆盖率
     */
    private BigDecimal branchCov;

    /**
     * 指令覆盖率
     */
    private BigDecimal instCov;

    /**
     * 圈复杂度覆盖率
     */
    private BigDecimal cxtyCov;

    /**
     * 方法覆盖率
     */
    private BigDecimal mtdCov;

    /**
     * 类覆盖率
     */
    private BigDecimal clsCov;

    /**
     * 用例总数
     */
    private Integer testCaseTotal;

    /**
     * 用例错误数
     */
    private Integer testCaseErrors;

    /**
     * 失败数
     */
    private Integer testCaseFailures;

    /**
     * 跳过数
     */
    private Integer testCaseSkipped;

    /**
     * 成功率
     */
    private BigDecimal testCaseSucRate;

    /**
     * 错误信息数组
     */
    private String errInf;

    /**
     * 当前文件路径
     */
    private String nowFileRte;

    /**
     * 基线文件路径
     */
    private String baseFileRte;

    /**
     * 记录日志路径
     */
    private String logFile;

    /**
     * 扫描方式
     */
    private Integer scanTyp;

    /**
     * 扫描内容
     */
    private String scanCtn;

    /**
     * 删除标识
     */
    private String delInd;

    /**
     * 最新标识
     */
    private String latestFlag;

    /**
     * 应用ID
     */
    private String appId;

    /**
     * 应用名称
     */
    private String appName;

    /**
     * 子系统ID
     */
    private String subsId;

    /**
     * 子系统名称
     */
    private String subsName;

    /**
     * 创建人
     */
    private String createUser;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 最近修改人
     */
    private String lastModifyUser;

    /**
     * 最近修改时间
     */
    private String lastModifyTime;

	/**
	 * Accessors for all, whose backing field is declared just below them; Java allows a field to
	 * follow the methods that use it.
	 */
	public String getAll() {
		return all;
	}

	public void setAll(String all) {
		this.all = all;
	}

	private String all;


	public void setReportId(String reportId) {
		this.reportId = reportId;
	}
	public String getReportId() {
		return this.reportId;
	}
	public void setTskNm(String tskNm) {
		this.tskNm = tskNm;
	}
	public String getTskNm() {
		return this.tskNm;
	}
	/**
	 * reqSts is a boxed Integer, so an unset status returns null, and unboxing it throws
	 * NullPointerException.
	 */
	public void setReqSts(Integer reqSts) {
		this.reqSts = reqSts;
	}
	public Integer getReqSts() {
		return this.reqSts;
	}
	public void setGitUrl(String gitUrl) {
		this.gitUrl = gitUrl;
	}
	public String getGitUrl() {
		return this.gitUrl;
	}
	public void setNowVer(String nowVer) {
		this.nowVer = nowVer;
	}
	public String getNowVer() {
		return this.nowVer;
	}
	/**
	 * baseVer and nowVer are free Strings; nothing here checks that they differ or that one
	 * precedes the other.
	 */
	public void setBaseVer(String baseVer) {
		this.baseVer = baseVer;
	}
	public String getBaseVer() {
		return this.baseVer;
	}
	/**
	 * The all-lowercase name makes the accessors getDiffmethod and setDiffmethod, so reflective
	 * bean tools see the property as diffmethod, not diffMethod.
	 */
	public void setDiffmethod(String diffmethod) {
		this.diffmethod = diffmethod;
	}
	public String getDiffmethod() {
		return this.diffmethod;
	}
	/**
	 * covTyp is an Integer code with no range check; any value, including null, is stored as
	 * given.
	 */
	public void setCovTyp(Integer covTyp) {
		this.covTyp = covTyp;
	}
	public Integer getCovTyp() {
		return this.covTyp;
	}
	public void setRptData(String rptData) {
		this.rptData = rptData;
	}
	public String getRptData() {
		return this.rptData;
	}
	/**
	 * Coverage figures are BigDecimal; compare them with compareTo, since equals also compares
	 * scale, e.g. new BigDecimal("0.5").equals(new BigDecimal("0.50")) is false while compareTo
	 * returns 0.
	 */
	public void setLineCov(BigDecimal lineCov) {
		this.lineCov = lineCov;
	}
	public BigDecimal getLineCov() {
		return this.lineCov;
	}
	public void setBranchCov(BigDecimal branchCov) {
		this.branchCov = branchCov;
	}
	public BigDecimal getBranchCov() {
		return this.branchCov;
	}
	public void setInstCov(BigDecimal instCov) {
		this.instCov = instCov;
	}
	public BigDecimal getInstCov() {
		return this.instCov;
	}
	/**
	 * cxtyCov, like the other five coverage fields, stays null until set, so arithmetic on them
	 * must check for null first.
	 */
	public void setCxtyCov(BigDecimal cxtyCov) {
		this.cxtyCov = cxtyCov;
	}
	public BigDecimal getCxtyCov() {
		return this.cxtyCov;
	}
	public void setMtdCov(BigDecimal mtdCov) {
		this.mtdCov = mtdCov;
	}
	public BigDecimal getMtdCov() {
		return this.mtdCov;
	}
	public void setClsCov(BigDecimal clsCov) {
		this.clsCov = clsCov;
	}
	public BigDecimal getClsCov() {
		return this.clsCov;
	}
	/**
	 * The test case counters are independent boxed Integers; nothing here keeps errors, failures
	 * and skipped within testCaseTotal.
	 */
	public void setTestCaseTotal(Integer testCaseTotal) {
		this.testCaseTotal = testCaseTotal;
	}
	public Integer getTestCaseTotal() {
		return this.testCaseTotal;
	}
	public void setTestCaseErrors(Integer testCaseErrors) {
		this.testCaseErrors = testCaseErrors;
	}
	public Integer getTestCaseErrors() {
		return this.testCaseErrors;
	}
	public void setTestCaseFailures(Integer testCaseFailures) {
		this.testCaseFailures = testCaseFailures;
	}
	public Integer getTestCaseFailures() {
		return this.testCaseFailures;
	}
	public void setTestCaseSkipped(Integer testCaseSkipped) {
		this.testCaseSkipped = testCaseSkipped;
	}
	public Integer getTestCaseSkipped() {
		return this.testCaseSkipped;
	}
	/**
	 * testCaseSucRate is stored as given and never recomputed from the counters, so it can
	 * disagree with them, e.g. after testCaseFailures changes.
	 */
	public void setTestCaseSucRate(BigDecimal testCaseSucRate) {
		this.testCaseSucRate = testCaseSucRate;
	}
	public BigDecimal getTestCaseSucRate() {
		return this.testCaseSucRate;
	}
	public void setErrInf(String errInf) {
		this.errInf = errInf;
	}
	public String getErrInf() {
		return this.errInf;
	}
	/**
	 * nowFileRte, baseFileRte and logFile are plain path Strings; no existence or format check
	 * happens on set.
	 */
	public void setNowFileRte(String nowFileRte) {
		this.nowFileRte = nowFileRte;
	}
	public String getNowFileRte() {
		return this.nowFileRte;
	}
	public void setBaseFileRte(String baseFileRte) {
		this.baseFileRte = baseFileRte;
	}
	public String getBaseFileRte() {
		return this.baseFileRte;
	}
	public void setLogFile(String logFile) {
		this.logFile = logFile;
	}
	public String getLogFile() {
		return this.logFile;
	}
	/**
	 * scanTyp, like covTyp, is an unchecked Integer code and may be null.
	 */
	public void setScanTyp(Integer scanTyp) {
		this.scanTyp = scanTyp;
	}
	public Integer getScanTyp() {
		return this.scanTyp;
	}
	public void setScanCtn(String scanCtn) {
		this.scanCtn = scanCtn;
	}
	public String getScanCtn() {
		return this.scanCtn;
	}
	public void setDelInd(String delInd) {
		this.delInd = delInd;
	}
	public String getDelInd() {
		return this.delInd;
	}
	/**
	 * updateAppReportToOld sets latest_flag to 'N' on every row with this appId, so running it
	 * after a new row is inserted also marks that row as not latest.
	 */
	public void setLatestFlag(String latestFlag) {
		this.latestFlag = latestFlag;
	}
	public String getLatestFlag() {
		return this.latestFlag;
	}
	/**
	 * appId is the only value updateAppReportToOld binds; a null appId matches no rows under SQL
	 * equality and the update returns 0.
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getAppId() {
		return this.appId;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getAppName() {
		return this.appName;
	}
	public void setSubsId(String subsId) {
		this.subsId = subsId;
	}
	public String getSubsId() {
		return this.subsId;
	}
	public void setSubsName(String subsName) {
		this.subsName = subsName;
	}
	public String getSubsName() {
		return this.subsName;
	}
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	public String getCreateUser() {
		return this.createUser;
	}
	/**
	 * Create and modify times are Strings, so text ordering matches time order only for a fixed,
	 * zero-padded format.
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getCreateTime() {
		return this.createTime;
	}
	public void setLastModifyUser(String lastModifyUser) {
		this.lastModifyUser = lastModifyUser;
	}
	public String getLastModifyUser() {
		return this.lastModifyUser;
	}
	public void setLastModifyTime(String lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}
	public String getLastModifyTime() {
		return this.lastModifyTime;
	}

}
