/*
 * Mutable bean for one component master product-form row used by CpnConfMasterProductFormMapper,
 * with every column held as a String. It has the same fields and accessors as CpnConfMasterFormPO,
 * so values can be moved between the two by copying each field with the same name. Beyond getters
 * and setters there is no logic, so null and empty values are stored unchanged.
 */
package com.lorrevo.allinflow.cpn.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 *  持久化对象
 */
public class CpnConfMasterProductFormPO extends BaseInfo {
    /**
     * Fixed serialization version so serialized instances stay compatible across recompiles;
     * update it only for an incompatible field change.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 组件类别(用于过滤不同组件类型)
     */
    private String cpnClass;

    /**
     * 所属能力中心
     */
    private String ownerAbilityCenter;

    /**
     * 组件id(全局唯一)
     */
    private String cpnId;

    /**
     * 组件编号(唯一键,针对开发态设计)
     */
    private String cpnCode;

    /**
     * 组件名称
     */
    private String cpnName;

    /**
     * 组件分类(字典决定plugin、device、tag、model、rule)
     */
    private String cpnCategory;

    /**
     * 组件类型(字段决定具体的组件工具包)
     */
    private String cpnType;

    /**
     * 组件版本
     */
    private String cpnVersion;

    /**
     * 所属业务条线
     */
    private String ownerBizLine;

    /**
     * 所属产品
     */
    private String ownerBizProduct;

    /**
     * 所属业务线
     */
    private String ownerBizType;
    /**
     * 配置地址(配置项对应的)
     */
    private String cpnConfigUrl;

    /**
     * 组件状态(01-正常、02-维护中、03-删除)
     */
    private String cpnState;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 创建用户
     */
    private String createUser;

    /**
     * 修改时间
     */
    private String updateTime;

    /**
     * 修改用户
     */
    private String updateUser;

    /**
     * 组件备注
     */
    private String cpnRemarks;

    /**
     * This field has no description; it is kept as a free String like the others, with no check on
     * its content.
     */
    private String cpnSheet;

    /**
     * The no-argument constructor leaves all fields null until their setters run.
     */
    public CpnConfMasterProductFormPO() {
        super();
    }

    /**
     * Setters assign the argument as is, with no trimming, validation or defaulting.
     */
    public void setCpnClass(String cpnClass) {
        this.cpnClass = cpnClass;
    }

    public String getCpnClass() {
        return cpnClass;
    }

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
     * Nothing here checks that the code is unique, so a duplicate value is stored like any other.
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

    /**
     * Accepts any String; the categories listed on the field are not checked.
     */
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
     * Stored as given; the address is never parsed or verified in this class.
     */
    public void setCpnConfigUrl(String cpnConfigUrl) {
        this.cpnConfigUrl = cpnConfigUrl;
    }

    public String getCpnConfigUrl() {
        return cpnConfigUrl;
    }

    /**
     * Accepts any String; the listed state codes are not enforced here.
     */
    public void setCpnState(String cpnState) {
        this.cpnState = cpnState;
    }

    public String getCpnState() {
        return cpnState;
    }

    /**
     * Time fields are Strings, so their format and comparison depend on what the caller supplies.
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

    public void setCpnRemarks(String cpnRemarks) {
        this.cpnRemarks = cpnRemarks;
    }

    public String getCpnRemarks() {
        return cpnRemarks;
    }

    /**
     * This getter precedes its setter, unlike the other pairs; the order has no effect.
     */
    public String getCpnSheet() {
        return cpnSheet;
    }

    public void setCpnSheet(String cpnSheet) {
        this.cpnSheet = cpnSheet;
    }
}
