/*
 * Pairs a component outcome with the state the whole flow instance should move to, plus an
 * optional message code and text. There are no setters, so the fields never change after
 * construction. The factories fix the pairs: success gives PASS/GO_ON, fail gives HANG_UP/HANG_UP
 * and err gives EXCEPTION/EXCEPTION. The two-argument of leaves both message fields null.
 */
package com.lorrevo.allinflow.executor.application.executor.core.batch;

/**
 * @Desc: 组件执行结果实体类  针对当前流程实例
 */
public class ExecutorResult {
    private CpnExecutorResult cpnExecutorResult; //组件执行状态
    private FlowInstRunState flowInstRunState;  //流程实例当前状态
    private String msgCode;
    private String msgInfo;

    public ExecutorResult(CpnExecutorResult cpnExecutorResult, FlowInstRunState flowInstRunState) {
        this.cpnExecutorResult = cpnExecutorResult;
        this.flowInstRunState = flowInstRunState;
    }

    public ExecutorResult(CpnExecutorResult cpnExecutorResult, FlowInstRunState flowInstRunState, String msgCode, String msgInfo) {
        this.cpnExecutorResult = cpnExecutorResult;
        this.flowInstRunState = flowInstRunState;
        this.msgCode = msgCode;
        this.msgInfo = msgInfo;
    }

    public CpnExecutorResult getCpnExecutorResult() {
        return cpnExecutorResult;
    }

    public FlowInstRunState getFlowInstRunState() {
        return flowInstRunState;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    public static ExecutorResult of(CpnExecutorResult cpnExecutorResult, FlowInstRunState flowInstRunState) {
        return of(cpnExecutorResult, flowInstRunState, null, null);
    }

    public static ExecutorResult of(CpnExecutorResult cpnExecutorResult, FlowInstRunState flowInstRunState, String msgCode, String msgInfo) {
        return new ExecutorResult(cpnExecutorResult, flowInstRunState, msgCode, msgInfo);
    }


    public static ExecutorResult success(String msgCode, String msgInfo) {
        return new ExecutorResult(CpnExecutorResult.PASS, FlowInstRunState.GO_ON, msgCode, msgInfo);
    }

    /**
     * A failure here is treated as a suspension, not an exception, so the instance state becomes
     * HANG_UP.
     */
    public static ExecutorResult fail(String msgCode, String msgInfo) {
        return new ExecutorResult(CpnExecutorResult.HANG_UP, FlowInstRunState.HANG_UP, msgCode, msgInfo);
    }


    /**
     * BatchTaskThread uses this with a null message code and the caught exception's message as the
     * text.
     */
    public static ExecutorResult err(String msgCode, String msgInfo) {
        return new ExecutorResult(CpnExecutorResult.EXCEPTION, FlowInstRunState.EXCEPTION, msgCode, msgInfo);
    }

}
