/*
 * Describes one comparison inside a routing branch. A field, named by code, is compared with
 * either a constant or another field through a comparison sign, and a logic relation joins it to
 * the other conditions in the same branch. All values are Strings copied in and out by getters and
 * setters, with no parsing or evaluation, so the rule for which target field applies is left to
 * the code that evaluates the condition.
 */
package com.lorrevo.allinflow.cpn.facade.operation.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p> Title: CPN配置中心 - 路由条件配置表, PLUGIN_CONF_ROUTE_COND</p>
 */
public class PluginConfRouteCondDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    /**
     * 条件ID, 主键
     */
    private String condId;
    /**
     * 分支ID, 主键
     */
    private String branchId;
    /**
     * 条件字段名称编码, 数据来源CPNNO
     */
    private String condFieldCode;
    /**
     * 条件字段名称
     */
    private String condFieldName;
    /**
     * 条件逻辑关系, & - 与 | - 或
     */
    private String condLogicRelation;
    /**
     * 条件比较符号, > - 大于, < - 小于, == - 等于, != - 不等于, has - 包含, !has - 不包含
     */
    private String condCompareSign;
    /**
     * 条件值类型, const - 常量, param - 字段
     */
    private String compareTargetType;
    /**
     * 条件常量值
     */
    private String constValue;
    /**
     * 条件对比名称
     */
    private String paramFieldName;
    /**
     * 条件对比编码, 数据来源CPNNO
     */
    private String paramFieldCode;
    /**
     * 所属流程ID
     */
    private String flowId;
    /**
     * 所属流水线节点ID
     */
    private String flowNodeId;
    /**
     * 节点码表
     */
    private String cpnNodeId;

    /**
     * The static accessor returns the fixed version id. Because it is static, bean mappers do not
     * treat it as an instance property.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getCondId() {
        return condId;
    }

    public void setCondId(String condId) {
        this.condId = condId;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getCondFieldCode() {
        return condFieldCode;
    }

    public void setCondFieldCode(String condFieldCode) {
        this.condFieldCode = condFieldCode;
    }

    public String getCondFieldName() {
        return condFieldName;
    }

    public void setCondFieldName(String condFieldName) {
        this.condFieldName = condFieldName;
    }

    public String getCondLogicRelation() {
        return condLogicRelation;
    }

    /**
     * The relation is stored as a symbol string such as "&" or "|". It is not checked, so any
     * other text is accepted.
     */
    public void setCondLogicRelation(String condLogicRelation) {
        this.condLogicRelation = condLogicRelation;
    }

    public String getCondCompareSign() {
        return condCompareSign;
    }

    /**
     * The sign is kept as text. A two-character sign like "!=" or a word sign like "!has" must be
     * matched as a whole string, not one character at a time.
     */
    public void setCondCompareSign(String condCompareSign) {
        this.condCompareSign = condCompareSign;
    }

    public String getCompareTargetType() {
        return compareTargetType;
    }

    public void setCompareTargetType(String compareTargetType) {
        this.compareTargetType = compareTargetType;
    }

    public String getConstValue() {
        return constValue;
    }

    /**
     * The constant and the compared field code are set independently. The setters do not clear one
     * when the other is set, so a reader must use compareTargetType to decide which of the two
     * applies.
     */
    public void setConstValue(String constValue) {
        this.constValue = constValue;
    }

    public String getParamFieldName() {
        return paramFieldName;
    }

    public void setParamFieldName(String paramFieldName) {
        this.paramFieldName = paramFieldName;
    }

    public String getParamFieldCode() {
        return paramFieldCode;
    }

    public void setParamFieldCode(String paramFieldCode) {
        this.paramFieldCode = paramFieldCode;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getFlowNodeId() {
        return flowNodeId;
    }

    public void setFlowNodeId(String flowNodeId) {
        this.flowNodeId = flowNodeId;
    }

    public String getCpnNodeId() {
        return cpnNodeId;
    }

    /**
     * The node code is returned as stored and may be null when it is never set.
     */
    public void setCpnNodeId(String cpnNodeId) {
        this.cpnNodeId = cpnNodeId;
    }
}
