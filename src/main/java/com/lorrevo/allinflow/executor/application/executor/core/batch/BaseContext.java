/*
 * Serializable holder for a component outcome. It carries a CpnExecutorResult and a
 * FlowInstRunState (the enum types that AprRunProcess.updateAllState checks), a message code and
 * text, and the batch serial number of the run it belongs to. Every field can be read and replaced
 * through its getter and setter.
 */
package com.lorrevo.allinflow.executor.application.executor.core.batch;

import com.lorrevo.allinflow.executor.application.executor.core.plugin.enums.CpnExecutorResult;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.enums.FlowInstRunState;

import java.io.Serializable;

public class BaseContext implements Serializable {

    private CpnExecutorResult cpnExecutorResult;
    private FlowInstRunState flowInstRunState;
    private String msgCode;
    private String msgInfo;
    private String batchSerialNo;

    /**
     * Leaves every field null, including the batch serial number, until a setter is called.
     */
    public BaseContext() {
    }

    /**
     * Sets only the serial number; both results and both message fields start null.
     */
    public BaseContext(String batchSerialNo) {
        this.batchSerialNo = batchSerialNo;
    }

    public CpnExecutorResult getCpnExecutorResult() {
        return cpnExecutorResult;
    }

    public void setCpnExecutorResult(CpnExecutorResult cpnExecutorResult) {
        this.cpnExecutorResult = cpnExecutorResult;
    }

    public FlowInstRunState getFlowInstRunState() {
        return flowInstRunState;
    }

    public void setFlowInstRunState(FlowInstRunState flowInstRunState) {
        this.flowInstRunState = flowInstRunState;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(String msgInfo) {
        this.msgInfo = msgInfo;
    }

    public String getBatchSerialNo() {
        return batchSerialNo;
    }

    public void setBatchSerialNo(String batchSerialNo) {
        this.batchSerialNo = batchSerialNo;
    }
}
