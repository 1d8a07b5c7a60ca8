package com.lorrevo.allinflow.quality.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class PluginCheckstyleRptDTO extends BaseInfo{
	/**
	 * Fixed at 1 rather than computed, so Java serialization keeps the same id after field edits
	 * that stay compatible.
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
	 * reqSts is a boxed Integer with no range check here; compare it with equals, not ==, since ==
	 * on Integer is reliable only within the cached range -128 to 127.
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
	 * The count fields chkFiles, chkInf, chkWrns and chkErrors are independent Integers; nothing
	 * here checks that they are non-negative or keeps them consistent with rptData.
	 */
	public void setChkFiles(Integer chkFiles) {
		this.chkFiles = chkFiles;
	}
	public Integer getChkFiles() {
		return chkFiles;
	}
	public void setChkInf(Integer chkInf) {
		this.chkInf = chkInf;
	}
	public Integer getChkInf() {
		return chkInf;
	}
	public void setChkWrns(Integer chkWrns) {
		this.chkWrns = chkWrns;
	}
	public Integer getChkWrns() {
		return chkWrns;
	}
	public void setChkErrors(Integer chkErrors) {
		this.chkErrors = chkErrors;
	}
	public Integer getChkErrors() {
		return chkErrors;
	}
	public void setNowFileRte(String nowFileRte) {
		this.nowFileRte = nowFileRte;
	}
	public String getNowFileRte() {
		return nowFileRte;
	}
	/**
	 * rptData is free text kept whole; this class neither parses it nor limits its length.
	 */
	public void setRptData(String rptData) {
		this.rptData = rptData;
	}
	public String getRptData() {
		return rptData;
	}
	public void setErrInf(String errInf) {
		this.errInf = errInf;
	}
	public String getErrInf() {
		return errInf;
	}
	/**
	 * delInd and latestFlag are String flags, so their accepted values come from whoever fills
	 * them, not from this class.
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
	 * The timestamps are Strings, not date types. Their format is whatever the sender wrote, and
	 * sorting them compares characters, not instants.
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
	 * all has an accessor pair like the other fields, but nothing in this class links it to any of
	 * them.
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
     * chkFiles
     */
    private Integer chkFiles;

    /**
     * chkInf
     */
    private Integer chkInf;

    /**
     * chkWrns
     */
    private Integer chkWrns;

    /**
     * chkErrors
     */
    private Integer chkErrors;

    /**
     * nowFileRte
     */
    private String nowFileRte;

    /**
     * rptData
     */
    private String rptData;

    /**
     * errInf
     */
    private String errInf;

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
