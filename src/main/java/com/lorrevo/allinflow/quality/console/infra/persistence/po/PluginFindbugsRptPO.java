/*
 * Holds one FindBugs report as a flat persistence object: task name, request status, git URL and
 * version, check level, class, bug, error and missing-class totals, report path, enable and delete
 * indicators, error text, owning application and subsystem, audit fields, and a latest marker.
 * Accessors only read or write their field, with no validation or conversion.
 * PluginFindbugsRptRepositoryImpl copies each domain report that has a non-blank appId into this
 * type. It then passes the copy to the mapper's updateAppReportToOld before its batch insert.
 */
package com.lorrevo.allinflow.quality.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * findbugs报告PO对象
 */
public class PluginFindbugsRptPO extends BaseInfo {

    /**
     * Keep this serial version id unchanged so that serialized copies made under it still load.
     * Changing it makes Java reject them.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 报告id
     **/
    private String reportId;

    /**
     * 扫描分析任务名称
     **/
    private String tskNm;

    /**
     * 请求状态
     **/
    private Integer reqSts;

    /**
     * 当前工程gitUrl
     **/
    private String gitUrl;

    /**
     * 当前版本号
     **/
    private String nowVer;

    /**
     * 检查级别
     **/
    private Integer chkLvl;

    /**
     * 检查的类总数
     **/
    private Integer chkCls;

    /**
     * 发现bug数量
     **/
    private Integer chkBugs;

    /**
     * 发现错误数量
     **/
    private Integer chkErrors;

    /**
     * 丢失类数量
     **/
    private Integer chkMissCls;

    /**
     * findbugs扫描报告相对工程的路径
     **/
    private String nowFileRte;

    /**
     * 启停用标志 0启用 1停用
     **/
    private Integer strtUseInd;

    /**
     * 错误信息
     **/
    private String errInf;

    /**
     * 删除标志0正常1逻辑删除
     **/
    private String delInd;

    /**
     * 关联应用id
     **/
    private String appId;

    /**
     * 关联应用名称
     **/
    private String appName;

    /**
     * 关联子系统id
     **/
    private String subsId;

    /**
     * 关联子系统名称
     **/
    private String subsName;

    /**
     * 创建人
     **/
    private String createUser;

    /**
     * 创建时间
     **/
    private String createTime;

    /**
     * 最后修改人
     **/
    private String lastModifyUser;

    /**
     * 最后修改时间
     **/
    private String lastModifyTime;

    /**
     * This String is undocumented. The class stores and returns it and assigns it no meaning.
     */
    private String all;

    /**
     * 是否最新标示
     */
    private String latestFlag;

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
     * Any Integer is accepted here, including null and negative values. No set of status codes is
     * checked.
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
     * The check level is stored without validation. A null level stays distinct from 0.
     */
    public void setChkLvl(Integer chkLvl) {
        this.chkLvl = chkLvl;
    }

    public Integer getChkLvl() {
        return this.chkLvl;
    }

    /**
     * Totals are stored independently. Nothing here keeps chkBugs or the other counts equal to the
     * sum of the module rows that share this reportId.
     */
    public void setChkCls(Integer chkCls) {
        this.chkCls = chkCls;
    }

    public Integer getChkCls() {
        return this.chkCls;
    }

    public void setChkBugs(Integer chkBugs) {
        this.chkBugs = chkBugs;
    }

    public Integer getChkBugs() {
        return this.chkBugs;
    }

    public void setChkErrors(Integer chkErrors) {
        this.chkErrors = chkErrors;
    }

    public Integer getChkErrors() {
        return this.chkErrors;
    }

    public void setChkMissCls(Integer chkMissCls) {
        this.chkMissCls = chkMissCls;
    }

    public Integer getChkMissCls() {
        return this.chkMissCls;
    }

    public void setNowFileRte(String nowFileRte) {
        this.nowFileRte = nowFileRte;
    }

    public String getNowFileRte() {
        return this.nowFileRte;
    }

    /**
     * The enable indicator is an Integer while delInd is a String. Compare this one numerically
     * and delInd against "0" or "1". Mixing the two, as in delInd.equals(0), is always false.
     */
    public void setStrtUseInd(Integer strtUseInd) {
        this.strtUseInd = strtUseInd;
    }

    public Integer getStrtUseInd() {
        return this.strtUseInd;
    }

    /**
     * Error text is free-form, and no length limit is applied by this class.
     */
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
     * Creation and modification times are plain Strings. Ordering them only works if every writer
     * uses the same sortable format.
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

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    /**
     * The latest marker is a String with no allowed values defined in this class. Only
     * setLatestFlag writes it.
     */
    public String getLatestFlag() {
        return latestFlag;
    }

    public void setLatestFlag(String latestFlag) {
        this.latestFlag = latestFlag;
    }
}
