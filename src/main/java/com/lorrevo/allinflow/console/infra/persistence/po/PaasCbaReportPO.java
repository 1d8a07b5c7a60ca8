/*
 * Holds one report record as plain string properties on top of the shared BaseInfo bean: report
 * identity, type, state and file, the cbaCode/cbaName, appId/appName, subsId/subsName and
 * comId/comFullName pairs, two batch fields and audit fields. Each accessor only reads or writes
 * its own field, with no validation, default or conversion. A field therefore stays null until its
 * setter is called, and any value, empty text included, is kept exactly as given.
 */
package com.lorrevo.allinflow.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class PaasCbaReportPO extends BaseInfo {

    /**
     * Java serialization reads this constant as the class version; holding it at 1 means adding or
     * removing fields does not by itself change that version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field is a String, including dates and times, and no format is enforced here, so
     * comparing or sorting them as text only follows time order if all writers use one fixed
     * layout.
     */
    private String reportId;
    private String reportName;
    private String reportDate;
    private String reportType;
    /**
     * Type and state are free text; this class checks no set of allowed values, so any string,
     * including an unknown one, is stored unchanged.
     */
    private String reportState;
    private String reportFile;
    /**
     * Each code is stored beside its name and both are set independently, so nothing here keeps a
     * name in step with its code; the same holds for the app, subs and com pairs below.
     */
    private String cbaCode;
    private String cbaName;
    private String appId;
    private String appName;
    private String subsId;
    private String subsName;
    private String comId;
    private String comFullName;
    /**
     * Two separate batch fields, neither derived from the other in this class; setting one leaves
     * the other untouched.
     */
    private String batchSerialNo;
    private String batchId;
    /**
     * The audit fields are plain properties that nothing in this class fills in, so they stay null
     * unless a caller sets them.
     */
    private String createUser;
    private String createTime;
    private String lastModifyUser;
    private String lastModifyTime;

    /**
     * Extra string with no link to any other field here; its accessors simply hold whatever is
     * passed.
     */
    private String all;

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportState(String reportState) {
        this.reportState = reportState;
    }

    public String getReportState() {
        return reportState;
    }

    public void setReportFile(String reportFile) {
        this.reportFile = reportFile;
    }

    public String getReportFile() {
        return reportFile;
    }

    public void setCbaCode(String cbaCode) {
        this.cbaCode = cbaCode;
    }

    public String getCbaCode() {
        return cbaCode;
    }

    public void setCbaName(String cbaName) {
        this.cbaName = cbaName;
    }

    public String getCbaName() {
        return cbaName;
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

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getComId() {
        return comId;
    }

    public void setComFullName(String comFullName) {
        this.comFullName = comFullName;
    }

    public String getComFullName() {
        return comFullName;
    }

    public void setBatchSerialNo(String batchSerialNo) {
        this.batchSerialNo = batchSerialNo;
    }

    public String getBatchSerialNo() {
        return batchSerialNo;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchId() {
        return batchId;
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


    /**
     * Works like every other accessor pair; it sits apart only in placement, not in behaviour.
     */
    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }


}
