/*
 * Carries one Findbugs module record as a BaseInfo subclass: an id and reportId, a module name,
 * scan text and counts, plus owner and audit fields. Accessors store and return values unchanged,
 * so a record is only as complete as its setters made it.
 */
package com.lorrevo.allinflow.quality.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class PluginFindbugsModuleDTO extends BaseInfo{
	/**
	 * A fixed id keeps Java serialization from computing one from the class's members.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This DTO has its own id field besides reportId; this class does not tie the two together.
	 */
	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}
	public void setReportId(String reportId) {
		this.reportId = reportId;
	}
	public String getReportId() {
		return reportId;
	}
	public void setRptData(String rptData) {
		this.rptData = rptData;
	}
	public String getRptData() {
		return rptData;
	}
	/**
	 * mdlName and scanInf are plain Strings stored as given.
	 */
	public void setMdlName(String mdlName) {
		this.mdlName = mdlName;
	}
	public String getMdlName() {
		return mdlName;
	}
	public void setScanInf(String scanInf) {
		this.scanInf = scanInf;
	}
	public String getScanInf() {
		return scanInf;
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
	 * createTime and lastModifyTime are Strings in whatever format the sender used; nothing here
	 * parses them.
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
	 * all has an accessor pair but no link to any other field in this class.
	 */
	public String getAll() {
		return all;
	}

	public void setAll(String all) {
		this.all = all;
	}

	/**
     * id
     */
    private String id;

    /**
     * reportId
     */
    private String reportId;

    /**
     * rptData
     */
    private String rptData;

    /**
     * mdlName
     */
    private String mdlName;

    /**
     * scanInf
     */
    private String scanInf;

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
	
	/**
	 * The counts declared from here on are boxed Integers that start null; nothing here checks
	 * that chkBugs, chkErrors or chkMissCls stay within chkCls.
	 */
	private Integer chkCls;
	
	private Integer chkBugs;
	
	private Integer chkErrors;
	
	private Integer chkMissCls;
	
	/**
	 * nowFileRte is kept as a plain String with no format check.
	 */
	private String nowFileRte;

	public Integer getChkCls() {
		return chkCls;
	}

	public void setChkCls(Integer chkCls) {
		this.chkCls = chkCls;
	}

	public Integer getChkBugs() {
		return chkBugs;
	}

	public void setChkBugs(Integer chkBugs) {
		this.chkBugs = chkBugs;
	}

	public Integer getChkErrors() {
		return chkErrors;
	}

	public void setChkErrors(Integer chkErrors) {
		this.chkErrors = chkErrors;
	}

	public Integer getChkMissCls() {
		return chkMissCls;
	}

	public void setChkMissCls(Integer chkMissCls) {
		this.chkMissCls = chkMissCls;
	}

	public String getNowFileRte() {
		return nowFileRte;
	}

	public void setNowFileRte(String nowFileRte) {
		this.nowFileRte = nowFileRte;
	}

	

}
