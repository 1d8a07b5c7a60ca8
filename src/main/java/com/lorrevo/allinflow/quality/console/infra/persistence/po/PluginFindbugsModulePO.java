/*
 * Holds one module's FindBugs scan result as a flat persistence object: module name, scan info
 * text, report content, class, bug, error and missing-class counts, the report path, the owning
 * application and subsystem, and creator and modifier audit fields. Each accessor only reads or
 * writes its field, with no validation, trimming or conversion. A row points to its parent report
 * only through the reportId string. Unlike the report object, it has no status, level, version,
 * enable or delete fields.
 */
package com.lorrevo.allinflow.quality.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * findbugs报告-模块PO对象
 */
public class PluginFindbugsModulePO extends BaseInfo {

    /**
     * Fixed serial version id. Java serialization rejects a stream written under a different id,
     * so keep it at 1L unless older serialized copies should stop loading.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 报告id
     **/
    private String id;

    /**
     * 报告父id
     **/
    private String reportId;

    /**
     * 报告内容
     **/
    private String rptData;

    /**
     * 当前模块名
     **/
    private String mdlName;

    /**
     * 扫描情况
     **/
    private String scanInf;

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
     * This String has no documentation. The class only stores and returns it, giving it no meaning
     * of its own.
     */
    private String all;

    /**
     * The setter does not check for null or blank values. The id is kept exactly as passed, and
     * nothing here keeps it distinct from reportId.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getReportId() {
        return this.reportId;
    }

    public void setRptData(String rptData) {
        this.rptData = rptData;
    }

    public String getRptData() {
        return this.rptData;
    }

    public void setMdlName(String mdlName) {
        this.mdlName = mdlName;
    }

    public String getMdlName() {
        return this.mdlName;
    }

    public void setScanInf(String scanInf) {
        this.scanInf = scanInf;
    }

    public String getScanInf() {
        return this.scanInf;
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
     * Times are held as Strings, so no format is parsed or enforced. An epoch number and a
     * formatted date would both be accepted as they are.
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
     * The counts are boxed Integers, so null means "never set" and differs from 0. Unboxing, as in
     * int n = po.getChkCls(), throws NullPointerException when the value is null.
     */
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

    /**
     * Returns the relative path exactly as the setter received it. No separator or leading-slash
     * normalization happens here.
     */
    public String getNowFileRte() {
        return nowFileRte;
    }

    public void setNowFileRte(String nowFileRte) {
        this.nowFileRte = nowFileRte;
    }
}
