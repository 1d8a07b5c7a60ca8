/*
 * Holds one plugin_checkstyle_rpt row as plain fields with getter and setter pairs and no logic of
 * its own. Counts are boxed Integers and times are Strings, so unset values read back as null and
 * no format is checked. PluginCheckstyleRptMapper.updateAppReportToOld reads only appId from an
 * instance.
 */
package com.lorrevo.allinflow.quality.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>
 * 代码扫描结果信息表 
 * </p>
 *
 */
public class PluginCheckstyleRptPO extends BaseInfo {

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
     * 扫描文件数
     */
    private Integer chkFiles;

    /**
     * 提示信息数
     */
    private Integer chkInf;

    /**
     * 警告信息数
     */
    private Integer chkWrns;

    /**
     * 错误信息数
     */
    private Integer chkErrors;

    /**
     * 当前文件路径
     */
    private String nowFileRte;

    /**
     * 报告数据
     */
    private String rptData;

    /**
     * 错误信息数组
     */
    private String errInf;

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
	 * Accessors for all, whose backing field sits below them; Java lets methods use a field
	 * declared later in the class.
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
	 * reqSts is a boxed Integer, so an unset status returns null, and unboxing it into an int
	 * throws NullPointerException.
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
	 * The counters from chkFiles through chkErrors are boxed as well; e.g. chkInf + chkWrns with
	 * either still null throws on unboxing.
	 */
	public void setChkFiles(Integer chkFiles) {
		this.chkFiles = chkFiles;
	}
	public Integer getChkFiles() {
		return this.chkFiles;
	}
	public void setChkInf(Integer chkInf) {
		this.chkInf = chkInf;
	}
	public Integer getChkInf() {
		return this.chkInf;
	}
	public void setChkWrns(Integer chkWrns) {
		this.chkWrns = chkWrns;
	}
	public Integer getChkWrns() {
		return this.chkWrns;
	}
	public void setChkErrors(Integer chkErrors) {
		this.chkErrors = chkErrors;
	}
	public Integer getChkErrors() {
		return this.chkErrors;
	}
	public void setNowFileRte(String nowFileRte) {
		this.nowFileRte = nowFileRte;
	}
	public String getNowFileRte() {
		return this.nowFileRte;
	}
	/**
	 * rptData and errInf are plain Strings; any structure inside them is neither parsed nor
	 * validated here.
	 */
	public void setRptData(String rptData) {
		this.rptData = rptData;
	}
	public String getRptData() {
		return this.rptData;
	}
	public void setErrInf(String errInf) {
		this.errInf = errInf;
	}
	public String getErrInf() {
		return this.errInf;
	}
	public void setDelInd(String delInd) {
		this.delInd = delInd;
	}
	public String getDelInd() {
		return this.delInd;
	}
	/**
	 * updateAppReportToOld sets latest_flag to 'N' on every row with this appId, including a row
	 * already saved in the same flow, so the order of that update and an insert decides which rows
	 * stay current.
	 */
	public void setLatestFlag(String latestFlag) {
		this.latestFlag = latestFlag;
	}
	public String getLatestFlag() {
		return this.latestFlag;
	}
	/**
	 * appId is the only value updateAppReportToOld binds; with appId null the where clause
	 * equality matches no rows and the update returns 0.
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
	 * Create and modify times are Strings, so sorting them compares text, which follows time order
	 * only for a fixed, zero-padded format.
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
