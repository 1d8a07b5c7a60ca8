/*
 * Holds one assignment of a value to a component's parameter within a flow. It records where the
 * value comes from, how it is adapted, and the operation, type and content used to build it, along
 * with creation and update audit fields. All fields are Strings passed through getter and setter
 * pairs with no checks, so values such as operation codes or timestamps are neither validated nor
 * parsed here.
 */
package com.lorrevo.allinflow.cpn.facade.operation.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p> Title: CPN配置中心 - 组件参数赋值信息, CPN_INST_PARAM</p>
 */
public class CpnInstParamDTO extends BaseInfo {

    /**
     * This is the serialization version id, fixed at 1L. It keeps older serialized forms
     * compatible after fields are added, and the added fields take their defaults when read from
     * such a stream.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 流动编码, 对应数据库表入参类型（表名）
     */
    private String flowId;
    /**
     * 组件ID, 预留基础组件编号
     */
    private String cpnId;
    /**
     * 组件编号, 通过流程序号+组件编号唯一确定一个组件
     */
    private String cpnNo;
    /**
     * 组件名称, 长度不可以超过50个汉字
     */
    private String cpnName;
    /**
     * 流程节点ID, 对应数据库表入参编号（表字段名）
     */
    private String flowNodeId;
    /**
     * 组件数据输入
     */
    private String cpnDataInput;
    /**
     * 组件数据输入描述, 对应数据库表入参描述（表字段描述）
     */
    private String cpnDataInputDesc;
    /**
     * 参数输入输出类型, 1 - 输入，2 - 输出
     */
    private String paramInoutType;
    /**
     * 组件适配类型, 目前支持修改为（表达式、CpnNo两种类型）
     */
    private String cpnAdapType;
    /**
     * 组件赋值操作, 主要支持的值如下：new - 新增, upd - 对象赋值, add - 属性附加, splice - 属性拼接, sub - 属性截取
     */
    private String cpnAssignOperate;
    /**
     * 组件赋值类型, 主要支持的值如下：json - Json对象组装, list - 列表对象组装, str - 字符串组装
     */
    private String cpnAssignType;
    /**
     * 组件赋值内容
     */
    private String cpnAssignContent;
    /**
     * 记录创建时间
     */
    private String createTime;
    /**
     * 记录创建用户
     */
    private String createUser;
    /**
     * 最后修改时间
     */
    private String updateTime;
    /**
     * 记录最后修改用户
     */
    private String updateUser;
    /**
     * 基础组件编号 - 对应字典CHAR
     */
    private String cpnNodeId;

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getCpnId() {
        return cpnId;
    }

    public void setCpnId(String cpnId) {
        this.cpnId = cpnId;
    }

    public String getCpnNo() {
        return cpnNo;
    }

    /**
     * The component number is stored as given. It is meant to identify a component together with
     * the flow, but nothing here checks that the pair is unique.
     */
    public void setCpnNo(String cpnNo) {
        this.cpnNo = cpnNo;
    }

    public String getCpnName() {
        return cpnName;
    }

    public void setCpnName(String cpnName) {
        this.cpnName = cpnName;
    }

    public String getFlowNodeId() {
        return flowNodeId;
    }

    public void setFlowNodeId(String flowNodeId) {
        this.flowNodeId = flowNodeId;
    }

    public String getCpnDataInput() {
        return cpnDataInput;
    }

    public void setCpnDataInput(String cpnDataInput) {
        this.cpnDataInput = cpnDataInput;
    }

    public String getCpnDataInputDesc() {
        return cpnDataInputDesc;
    }

    public void setCpnDataInputDesc(String cpnDataInputDesc) {
        this.cpnDataInputDesc = cpnDataInputDesc;
    }

    public String getParamInoutType() {
        return paramInoutType;
    }

    /**
     * Unlike CpnConfParamDTO, this class holds the direction code as a String rather than a char.
     * Copying between the two therefore needs a conversion, for example from '1' to "1" with
     * String.valueOf.
     */
    public void setParamInoutType(String paramInoutType) {
        this.paramInoutType = paramInoutType;
    }

    public String getCpnAdapType() {
        return cpnAdapType;
    }

    public void setCpnAdapType(String cpnAdapType) {
        this.cpnAdapType = cpnAdapType;
    }

    public String getCpnAssignOperate() {
        return cpnAssignOperate;
    }

    /**
     * The operation code is plain text, so an unknown value such as "merge" is accepted here. It
     * only matters to the code that later reads the operation.
     */
    public void setCpnAssignOperate(String cpnAssignOperate) {
        this.cpnAssignOperate = cpnAssignOperate;
    }

    public String getCpnAssignType() {
        return cpnAssignType;
    }

    public void setCpnAssignType(String cpnAssignType) {
        this.cpnAssignType = cpnAssignType;
    }

    public String getCpnAssignContent() {
        return cpnAssignContent;
    }

    /**
     * The content is stored unparsed, whether the assign type calls for a JSON, list or string
     * build. Interpreting it is left to the consumer.
     */
    public void setCpnAssignContent(String cpnAssignContent) {
        this.cpnAssignContent = cpnAssignContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * The timestamp is kept as a String with no format enforced. Sorting by creation time works as
     * a text comparison only if every writer uses the same zero-padded layout.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getCpnNodeId() {
        return cpnNodeId;
    }

    public void setCpnNodeId(String cpnNodeId) {
        this.cpnNodeId = cpnNodeId;
    }
}
