/*
 * Holds the data of one code-inspection report as a mutable bean: scan counts, repository and
 * version details, status and audit fields, and a list of per-module entries. Each field is read
 * and written only through its own getter and setter pair. There is no validation, no default
 * value and no link between fields, so calls may come in any order. The counts and codes are boxed
 * Integer values, so a field that was never set reads as null rather than zero.
 */
package com.lorrevo.allinflow.quality.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.List;

/**
 * FINDBUGS检测报告
 */
public class PluginFindbugsRptDTO extends BaseInfo {	
	
	private static final long serialVersionUID = 1L;
	//任务流水号
	private String reportId;	 
	//任务名称
	private String tskNm;	 
	//任务状态
	private Integer reqSts;	 
	//代码仓库地址
	private String gitUrl;	 
	//当前的版本号
	private String nowVer;	 
	//检测范围
	private Integer chkLvl;	 
	//检测过的类个数
	private Integer chkCls;	 
	//缺陷个数
	private Integer chkBugs;	 
	//异常个数
	private Integer chkErrors;	
	//丢失类的个数
	private Integer chkMissCls;
	//当前文件路径
	private String nowFileRte;	
	//启用标识
	private Integer strtUseInd;	 
	//异常信息
	private String errInf;	 
	//删除标识
	private String delInd;
	//应用ID
	private String appId;
	//应用名称
	private String appName;
	//功能ID
	private String subsId;
	//功能名称
	private String subsName;
	//创建人员
	private String createUser;
	//创建时间
	private String createTime;
	//最新编辑人
	private String lastModifyUser;
	//最新编辑时间
	private String lastModifyTime;

	/**
	 * Free-form text with no parsing or checks in this class; it stays null until setAll is
	 * called.
	 */
	private String all;

	/**
	 * Kept as a String rather than a boolean, so writers and readers must agree on its text
	 * values; it is null until set.
	 */
	private String latestFlag;

	/**
	 * Per-module entries belonging to this report; the class never creates the list itself, so it
	 * is null until setModuleList runs.
	 */
	private List<PluginFindbugsModuleDTO> moduleList;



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
	 * Accepts any Integer, including null, with no range check; the getter returns exactly what
	 * was stored.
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

	public void setChkLvl(Integer chkLvl) {
		this.chkLvl = chkLvl;
	}
	
	public Integer getChkLvl() {
		return chkLvl;
	}

	public void setChkCls(Integer chkCls) {
		this.chkCls = chkCls;
	}
	
	public Integer getChkCls() {
		return chkCls;
	}

	/**
	 * Stored as given and never recomputed from moduleList, so it can disagree with the module
	 * entries unless the caller keeps them in step.
	 */
	public void setChkBugs(Integer chkBugs) {
		this.chkBugs = chkBugs;
	}
	
	public Integer getChkBugs() {
		return chkBugs;
	}

	public void setChkErrors(Integer chkErrors) {
		this.chkErrors = chkErrors;
	}
	
	public Integer getChkErrors() {
		return chkErrors;
	}

	public void setChkMissCls(Integer chkMissCls) {
		this.chkMissCls = chkMissCls;
	}
	
	public Integer getChkMissCls() {
		return chkMissCls;
	}

	public void setNowFileRte(String nowFileRte) {
		this.nowFileRte = nowFileRte;
	}
	
	public String getNowFileRte() {
		return nowFileRte;
	}

	public void setStrtUseInd(Integer strtUseInd) {
		this.strtUseInd = strtUseInd;
	}
	
	public Integer getStrtUseInd() {
		return strtUseInd;
	}

	public void setErrInf(String errInf) {
		this.errInf = errInf;
	}
	
	public String getErrInf() {
		return errInf;
	}

	public void setDelInd(String delInd) {
		this.delInd = delInd;
	}
	
	public String getDelInd() {
		return delInd;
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

	public String getAll() {
		return all;
	}

	public void setAll(String all) {
		this.all = all;
	}

	public String getLatestFlag() {
		return latestFlag;
	}

	public void setLatestFlag(String latestFlag) {
		this.latestFlag = latestFlag;
	}

	public List<PluginFindbugsModuleDTO> getModuleList() {
		// Returns the stored list itself rather than a copy, so changes a caller makes to it
		// change this report.
		return moduleList;
	}

	public void setModuleList(List<PluginFindbugsModuleDTO> moduleList) {
		// Keeps the caller's reference, so later edits to that list show through getModuleList,
		// and passing null clears it.
		this.moduleList = moduleList;
	}
}
