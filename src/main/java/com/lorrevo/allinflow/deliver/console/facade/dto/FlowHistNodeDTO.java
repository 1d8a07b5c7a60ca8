/*
 * Holds one task-history row for a batch run: task, batch and stage identifiers, a warning count,
 * start and end times, a cost figure and state strings. Each field is reached only through its own
 * setter and getter, which store and return the value unchanged, null included, with no checks or
 * conversion. Times are kept as text and the cost as a BigDecimal, so any parsing or arithmetic
 * between them happens in the callers.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.math.BigDecimal;

public class FlowHistNodeDTO extends BaseInfo {
    /**
     * Serialization version constant; keep it as is unless a field change must stop older
     * serialized forms from being read.
     */
    private static final long serialVersionUID = 1L;

    private String taskId;
    private String batchSerialNo;
    private String taskName;
    private String batchId;
    private String batchDate;
    /**
     * Boxed Integer, so null means unset, and unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer batchOrder;
    private String stageId;
    private String stageName;
    /**
     * A null here is distinct from a count of zero, and unboxing a null warnCount throws
     * NullPointerException.
     */
    private Integer warnCount;
    /**
     * Plain text with no parsing, so nothing here checks that endTime follows startTime or that
     * both share a format.
     */
    private String startTime;
    private String endTime;
    /**
     * BigDecimal equality counts scale, so 1.5 and 1.50 are not equal under equals, although
     * compareTo returns 0.
     */
    private BigDecimal costTime;
    private String taskRunState;
    private String taskInterveneState;
    private String stateDesc;
    private String other;
    private String all;

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }
    public void setBatchSerialNo(String batchSerialNo) {
        this.batchSerialNo = batchSerialNo;
    }

    public String getBatchSerialNo() {
        return batchSerialNo;
    }
    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskName() {
        return taskName;
    }
    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchId() {
        return batchId;
    }
    public void setBatchDate(String batchDate) {
        this.batchDate = batchDate;
    }

    public String getBatchDate() {
        return batchDate;
    }
    public void setBatchOrder(Integer batchOrder) {
        this.batchOrder = batchOrder;
    }

    public Integer getBatchOrder() {
        return batchOrder;
    }
    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getStageId() {
        return stageId;
    }
    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getStageName() {
        return stageName;
    }
    public void setWarnCount(Integer warnCount) {
        this.warnCount = warnCount;
    }

    public Integer getWarnCount() {
        return warnCount;
    }
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }
    public void setCostTime(BigDecimal costTime) {
        this.costTime = costTime;
    }

    public BigDecimal getCostTime() {
        return costTime;
    }
    public void setTaskRunState(String taskRunState) {
        this.taskRunState = taskRunState;
    }

    public String getTaskRunState() {
        return taskRunState;
    }
    public void setTaskInterveneState(String taskInterveneState) {
        this.taskInterveneState = taskInterveneState;
    }

    public String getTaskInterveneState() {
        return taskInterveneState;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getOther() {
        return other;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }
}
