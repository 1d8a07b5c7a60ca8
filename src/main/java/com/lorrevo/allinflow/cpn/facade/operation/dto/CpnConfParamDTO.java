package com.lorrevo.allinflow.cpn.facade.operation.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p> Title: CPN配置中心 - 节点输入参数配置表, CPN_CONF_PARAM</p>
 */
public class CpnConfParamDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    /**
     * 组件ID
     */
    private String cpnId;
    /**
     * 参数名称
     */
    private String paramName;
    /**
     * 参数描述
     */
    private String paramDesc;
    /**
     * 参数输入输出类型, 1 - 输入，2 - 输出
     */
    private char paramInoutType;
    /**
     * 入参评估方式, 1 - 不校验，2 - 存在校验，3 - 长度校验，4 - 范围校验，5 - 正则校验, 6 - 安全过滤, X -存在过滤
     */
    private char inEvalMethod;

    /**
     * This is a static accessor for the serialization version constant. Bean introspection skips
     * static methods, so it is not exposed as a property of instances.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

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
