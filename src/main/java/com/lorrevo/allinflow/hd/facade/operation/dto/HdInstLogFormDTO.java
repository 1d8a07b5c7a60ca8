/*
 * Data carrier for HdInstLogForm log entries returned by HdInstLogFormService lookups. It adds to
 * BaseInfo a log id, the hd id and name, the operating user, start and end times, the elapsed
 * cost, a state and an error message. Accessors only store and return values. No field is derived
 * from another, and every field may be null.
 */
package com.lorrevo.allinflow.hd.facade.operation.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.math.BigDecimal;

public class HdInstLogFormDTO extends BaseInfo {

    /**
     * Explicit serialization id. Keep it stable while the serialized form stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * logId
     */
    private java.lang.String logId;
    /**
     * 高清实例化标识
     */
    private java.lang.String hdId;
    /**
     * 高清实例化名称
     */
    private java.lang.String hdName;
    /**
     * 操作人
     */
    private java.lang.String operationUser;
    /**
     * 启动时间
     */
    private java.lang.String startTime;
    /**
     * 结束时间
     */
    private java.lang.String endTime;
    /**
     * 耗时（秒
     */
    private BigDecimal costTime;
    /**
     * 高清实例化状态
     */
    private java.lang.String hdState;
    /**
     * 错误信息
     */
    private java.lang.String errorMsg;

    /**
     * Set by whoever creates the record. Nothing here generates or validates it.
     */
    public void setLogId(java.lang.String logId) {
        this.logId = logId;
    }

    public java.lang.String getLogId() {
        return this.logId;
    }

    public void setHdId(java.lang.String hdId) {
        this.hdId = hdId;
    }

    public java.lang.String getHdId() {
        return this.hdId;
    }

    public void setHdName(java.lang.String hdName) {
        this.hdName = hdName;
    }

    public java.lang.String getHdName() {
        return this.hdName;
    }

    public void setOperationUser(java.lang.String operationUser) {
        this.operationUser = operationUser;
    }

    public java.lang.String getOperationUser() {
        return this.operationUser;
    }

    /**
     * Start and end times are free-form strings with no format check.
     */
    public void setStartTime(java.lang.String startTime) {
        this.startTime = startTime;
    }

    public java.lang.String getStartTime() {
        return this.startTime;
    }

    public void setEndTime(java.lang.String endTime) {
        this.endTime = endTime;
    }

    public java.lang.String getEndTime() {
        return this.endTime;
    }

    /**
     * BigDecimal holds fractional values exactly. It is not computed from startTime and endTime
     * here, so whoever fills the record must keep them consistent.
     */
    public void setCostTime(BigDecimal costTime) {
        this.costTime = costTime;
    }

    public BigDecimal getCostTime() {
        return this.costTime;
    }

    /**
     * Free text. No set of allowed states is enforced here.
     */
    public void setHdState(java.lang.String hdState) {
        this.hdState = hdState;
    }

    public java.lang.String getHdState() {
        return this.hdState;
    }

    /**
     * Usually filled only for failed runs, but nothing here enforces that; it may be null whatever
     * the state.
     */
    public void setErrorMsg(java.lang.String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public java.lang.String getErrorMsg() {
        return this.errorMsg;
    }

}
