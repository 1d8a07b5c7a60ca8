/*
 * Holds one component configuration record for the form-based client CpnConfMasterFormService as a
 * mutable JavaBean extending BaseInfo. It has nineteen String properties with plain accessors,
 * three more than CpnConfMasterDTO: cpnClass, ownerAbilityCenter and cpnSheet. Some counterparts
 * are also renamed: cpnCode, cpnConfigUrl and cpnRemarks. Every field starts as null, and the
 * setters store values as given without validation, so required-field and format checks fall
 * outside this class.
 */
package com.lorrevo.allinflow.cpn.facade.operation.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * 组件注册信息实体
 */
public class CpnConfMasterFormDTO extends BaseInfo {
    /**
     * Serialization version pinned at 1; changing it breaks deserializing streams written with the
     * old value.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 组件分类
     */
    private String cpnClass;
    /**
     * 归属能力中心
     */
    private String ownerAbilityCenter;
    /**
     * 组件ID
     */
    private String cpnId;
    /**
     * 组件编号
     */
    private String cpnCode;
    /**
     * 组件名称
     */
    private String cpnName;
    /**
     * 组件类型
     */
    private String cpnCategory;
    /**
     * 组件方式
     */
    private String cpnType;
    /**
     * 组件版本
     */
    private String cpnVersion;
    /**
     * 归属业务条线
     */
    private String ownerBizLine;
    /**
     * 归属业务产品
     */
    private String ownerBizProduct;
    /**
     * 归属业务类型
     */
    private String ownerBizType;
    /**
     * 组件配置地址
     */
    private String cpnConfigUrl;
    /**
     * 组件状态
     */
    private String cpnState;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 操作用户
     */
    private String createUser;
    /**
     * 更新时间
     */
    private String updateTime;
    /**
     * 操作用户
     */
    private String updateUser;
    /**
     * 组件描述
     */
    private String cpnRemarks;
    /**
     * The only field without a Javadoc label; like the rest it is a free String that stays null
     * until set.
     */
    private String cpnSheet;

    /**
     * cpnClass and cpnCategory are separate properties. In this class the Javadoc label on
     * cpnClass matches the one on cpnCategory in CpnConfMasterDTO, so map fields by property name,
     * not by label.
     */
    public void setCpnClass(String cpnClass) {
        this.cpnClass = cpnClass;
    }
    
    public String getCpnClass() {
        return cpnClass;
    }
    
    /**
     * ownerAbilityCenter appears here and in CpnConfMasterProductFormDTO but not in
     * CpnConfMasterDTO, so it is lost when a record is copied into that class.
     */
    public void setOwnerAbilityCenter(String ownerAbilityCenter) {
        this.ownerAbilityCenter = ownerAbilityCenter;
    }
    
    public String getOwnerAbilityCenter() {
        return ownerAbilityCenter;
    }
    
    public void setCpnId(String cpnId) {
        this.cpnId = cpnId;
    }
    
    public String getCpnId() {
        return cpnId;
    }
    
    /**
     * CpnConfMasterFormService.queryByCpnCode takes a bare String rather than this DTO, so a
     * lookup by a record's code passes this getter's value on its own.
     */
    public void setCpnCode(String cpnCode) {
        this.cpnCode = cpnCode;
    }
    
    public String getCpnCode() {
        return cpnCode;
    }
    
    public void setCpnName(String cpnName) {
        this.cpnName = cpnName;
    }
    
    public String getCpnName() {
        return cpnName;
    }
    
    public void setCpnCategory(String cpnCategory) {
        this.cpnCategory = cpnCategory;
    }
    
    public String getCpnCategory() {
        return cpnCategory;
    }
    
    public void setCpnType(String cpnType) {
        this.cpnType = cpnType;
    }
    
    public String getCpnType() {
        return cpnType;
    }
    
    public void setCpnVersion(String cpnVersion) {
        this.cpnVersion = cpnVersion;
    }
    
    public String getCpnVersion() {
        return cpnVersion;
    }
    
    public void setOwnerBizLine(String ownerBizLine) {
        this.ownerBizLine = ownerBizLine;
    }
    
    public String getOwnerBizLine() {
        return ownerBizLine;
    }
    
    public void setOwnerBizProduct(String ownerBizProduct) {
        this.ownerBizProduct = ownerBizProduct;
    }
    
    public String getOwnerBizProduct() {
        return ownerBizProduct;
    }
    
    public void setOwnerBizType(String ownerBizType) {
        this.ownerBizType = ownerBizType;
    }
    
    public String getOwnerBizType() {
        return ownerBizType;
    }
    
    /**
     * Stored exactly as given; a null or relative address is not rejected here.
     */
    public void setCpnConfigUrl(String cpnConfigUrl) {
        this.cpnConfigUrl = cpnConfigUrl;
    }
    
    public String getCpnConfigUrl() {
        return cpnConfigUrl;
    }
    
    /**
     * cpnState is an unconstrained String; any value, including one outside the states the service
     * expects, is accepted.
     */
    public void setCpnState(String cpnState) {
        this.cpnState = cpnState;
    }
    
    public String getCpnState() {
        return cpnState;
    }
    
    /**
     * Timestamps are text with no parsing, so for example an empty string and a null are both kept
     * as different values.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    
    public String getCreateTime() {
        return createTime;
    }
    
    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }
    
    public String getCreateUser() {
        return createUser;
    }
    
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
    
    public String getUpdateTime() {
        return updateTime;
    }
    
    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
    
    public String getUpdateUser() {
        return updateUser;
    }
    
    /**
     * This field stands where CpnConfMasterDTO has cpnDesc; a name-based copy between the two
     * classes drops it.
     */
    public void setCpnRemarks(String cpnRemarks) {
        this.cpnRemarks = cpnRemarks;
    }
    
    public String getCpnRemarks() {
        return cpnRemarks;
    }
    
    /**
     * The getter is declared before the setter here, unlike every other property, but bean
     * introspection matches them by name, so order has no effect.
     */
    public String getCpnSheet() {
        return cpnSheet;
    }

    public void setCpnSheet(String cpnSheet) {
        this.cpnSheet = cpnSheet;
    }
}
