/*
 * A mutable record for one input or output parameter definition of a component. It holds the
 * owning component id, the parameter name and description, and two single-character codes.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.common;

/**
 * 组件输入输出参数配置
 */
public class CpnConfParam {

    private static final long serialVersionUID = 1L;

    /**
     * 组件ID
     */
    private String cpnId;

    /**
     * 参数名
     */
    private String paramName;

    /**
     * 参数描述
     */
    private String paramDesc;

    /**
     * 出入参类型
     */
    private char paramInoutType;

    /**
     * 入参检查方式
     */
    private char inEvalMethod;

    // getter and setter methods

    public String getCpnId() {
        return cpnId;
    }

    public void setCpnId(String cpnId) {
        this.cpnId = cpnId;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamDesc() {
        return paramDesc;
    }

    public void setParamDesc(String paramDesc) {
        this.paramDesc = paramDesc;
    }

    public char getParamInoutType() {
        return paramInoutType;
    }

    public void setParamInoutType(char paramInoutType) {
        this.paramInoutType = paramInoutType;
    }

    public char getInEvalMethod() {
        return inEvalMethod;
    }

    public void setInEvalMethod(char inEvalMethod) {
        this.inEvalMethod = inEvalMethod;
    }
}
