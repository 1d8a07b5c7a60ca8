/*
 * A mutable record for one component registration, holding one String per column of the
 * cpn_conf_master table that CpnConfMasterDao reads and writes. It has only accessors. Every field
 * starts null and nothing is validated, so the DAO binds exactly what was set, null included.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.common;

/**
 * 组件信息
 */
public class CpnConfMaster {

    private static final long serialVersionUID = 1L;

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
     * 类别
     */
    private String cpnCategory;

    /**
     * 类型
     */
    private String cpnType;

    /**
     * 版本
     */
    private String cpnVersion;

    /**
     * 调度类实现类名
     */
    private String cpnClass;

    /**
     * 组件参数配置
     */
    private String cpnConfigUrl;

    /**
     * 产品线
     */
    private String ownerBizLine;

    /**
     * 业务类别
     */
    private String ownerBizType;

    /**
     * 业务产品
     */
    private String ownerBizProduct;

    /**
     * 所属能力中心
     */
    private String ownerAbilityCenter;

    /**
     * 组件状态
     */
    private String cpnState;

    /**
     * 创建者
     */
    private String createUser;

    /**
     * 最后修改日期
     */
    private String updateTime;

    /**
     * 入库时间
     */
    private String createTime;

    /**
     * 更新用户名
     */
    private String updateUser;

    /**
     * 备注
     */
    private String cpnRemarks;

    /**
     * 组件详情
     */
    private String cpnSheet;

    // getter and setter methods
    public String getCpnId() {
        // This value is the key in the WHERE clauses of CpnConfMasterDao's selectById, update and
        // deleteById.
        return cpnId;
    }

    /**
     * It must be set before update is called, because update binds it last as the row key; a null
     * id matches no row and update returns 0.
     */
    public void setCpnId(String cpnId) {
        this.cpnId = cpnId;
    }

    public String getCpnCode() {
        return cpnCode;
    }

    public void setCpnCode(String cpnCode) {
        this.cpnCode = cpnCode;
    }

    public String getCpnName() {
        return cpnName;
    }

    public void setCpnName(String cpnName) {
        this.cpnName = cpnName;
    }

    public String getCpnCategory() {
        return cpnCategory;
    }

    public void setCpnCategory(String cpnCategory) {
        this.cpnCategory = cpnCategory;
    }

    public String getCpnType() {
        return cpnType;
    }

    public void setCpnType(String cpnType) {
        this.cpnType = cpnType;
    }

    public String getCpnVersion() {
        return cpnVersion;
    }

    public void setCpnVersion(String cpnVersion) {
        this.cpnVersion = cpnVersion;
    }

    /**
     * Stored as plain text; this class never loads or checks the class name.
     */
    public String getCpnClass() {
        return cpnClass;
    }

    public void setCpnClass(String cpnClass) {
        this.cpnClass = cpnClass;
    }

    public String getCpnConfigUrl() {
        return cpnConfigUrl;
    }

    public void setCpnConfigUrl(String cpnConfigUrl) {
        this.cpnConfigUrl = cpnConfigUrl;
    }

    public String getOwnerBizLine() {
        return ownerBizLine;
    }

    public void setOwnerBizLine(String ownerBizLine) {
        this.ownerBizLine = ownerBizLine;
    }

    public String getOwnerBizType() {
        return ownerBizType;
    }

    public void setOwnerBizType(String ownerBizType) {
        this.ownerBizType = ownerBizType;
    }

    public String getOwnerBizProduct() {
        return ownerBizProduct;
    }

    public void setOwnerBizProduct(String ownerBizProduct) {
        this.ownerBizProduct = ownerBizProduct;
    }

    public String getOwnerAbilityCenter() {
        return ownerAbilityCenter;
    }

    public void setOwnerAbilityCenter(String ownerAbilityCenter) {
        this.ownerAbilityCenter = ownerAbilityCenter;
    }

    public String getCpnState() {
        return cpnState;
    }

    public void setCpnState(String cpnState) {
        this.cpnState = cpnState;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * Kept as a String and bound with setString, so the stored format is whatever the caller
     * supplies.
     */
    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * update rewrites this column on every call, so callers should set it before saving.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * update also overwrites create_time and create_user. A bean built from scratch must carry the
     * original values, or those columns are replaced, with NULL if unset.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getCpnRemarks() {
        return cpnRemarks;
    }

    public void setCpnRemarks(String cpnRemarks) {
        this.cpnRemarks = cpnRemarks;
    }

    /**
     * The last bound column in both insert and update, so a new column added after it goes at
     * index 20.
     */
    public String getCpnSheet() {
        return cpnSheet;
    }

    public void setCpnSheet(String cpnSheet) {
        this.cpnSheet = cpnSheet;
    }
}
