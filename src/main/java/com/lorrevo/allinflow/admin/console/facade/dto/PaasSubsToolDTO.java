/*
 * Mutable bean for a tool record: tool id, description and category; the owning subs id, env id
 * and cbaCode; four URLs; a token and login credentials; audit fields; display fields for queries;
 * and a menu type. Every field is a String with a plain getter and setter, so every value,
 * credentials included, is stored and returned exactly as set. Nothing in this class fills the
 * display fields from the ids.
 */
package com.lorrevo.allinflow.admin.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>
 * 软件用户访问地址表 DTO类
 */
public class PaasSubsToolDTO extends BaseInfo {

    /**
     * Fixed serialization version, as in the other DTOs.
     */
    private static final long serialVersionUID = 1L;

    /* dto properties */
    private String toolId;
    private String toolDesc;
    private String toolCategory;
    /**
     * subsId, envId and cbaCode are plain Strings; nothing here checks them against
     * PaasSubsSyncDTO or PaasCbaInfoDTO records that use the same field names.
     */
    private String subsId;
    private String envId;
    private String cbaCode;
    /**
     * Each URL field has its own accessors, so setting toolUrl leaves the overview, manage and
     * console URLs unchanged.
     */
    private String toolUrl;
    private String toolOverviewUrl;
    private String toolManageUrl;
    private String toolConsoleUrl;
    private String toolToken;
    private String toolUserId;
    private String toolPwd;
    private String createUser;
    private String createTime;
    /**
     * The audit times are Strings, so no format is checked.
     */
    private String lastUpdateUser;
    private String lastUpdateTime;
    //查询字段,与软件用户关联
    private String softId;
    private String softCode;
    private String softName;
    //查询字段,与环境信息管理关联
    private String envName;
    //查询字段,与软件配置管理关联
    private String subsName;
    //方便比较
    private String all;
    /**
     * menuType has no counterpart in the other DTOs shown and is only stored and returned.
     */
    private String menuType;

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getSubsId() {
        return this.subsId;
    }

    public void setEnvId(String envId) {
        this.envId = envId;
    }

    public String getEnvId() {
        return this.envId;
    }

    public void setCbaCode(String cbaCode) {
        this.cbaCode = cbaCode;
    }

    public String getCbaCode() {
        return this.cbaCode;
    }

    public void setToolUrl(String toolUrl) {
        this.toolUrl = toolUrl;
    }

    public String getToolUrl() {
        return this.toolUrl;
    }

    public void setToolToken(String toolToken) {
        this.toolToken = toolToken;
    }

    /**
     * Returns the token exactly as set, possibly null; no default is supplied.
     */
    public String getToolToken() {
        return this.toolToken;
    }

    public void setToolUserId(String toolUserId) {
        this.toolUserId = toolUserId;
    }

    public String getToolUserId() {
        return this.toolUserId;
    }

    public void setToolPwd(String toolPwd) {
        this.toolPwd = toolPwd;
    }

    public String getToolPwd() {
        return this.toolPwd;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getToolOverviewUrl() {
        return toolOverviewUrl;
    }

    public void setToolOverviewUrl(String toolOverviewUrl) {
        this.toolOverviewUrl = toolOverviewUrl;
    }

    public String getToolManageUrl() {
        return toolManageUrl;
    }

    public void setToolManageUrl(String toolManageUrl) {
        this.toolManageUrl = toolManageUrl;
    }

    public String getToolConsoleUrl() {
        return toolConsoleUrl;
    }

    public void setToolConsoleUrl(String toolConsoleUrl) {
        this.toolConsoleUrl = toolConsoleUrl;
    }

    public String getToolId() {
        return toolId;
    }

    public void setToolId(String toolId) {
        this.toolId = toolId;
    }

    public String getToolCategory() {
        return toolCategory;
    }

    public void setToolCategory(String toolCategory) {
        this.toolCategory = toolCategory;
    }

    public String getToolDesc() {
        return toolDesc;
    }

    public void setToolDesc(String toolDesc) {
        this.toolDesc = toolDesc;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUpdateUser() {
        return lastUpdateUser;
    }

    public void setLastUpdateUser(String lastUpdateUser) {
        this.lastUpdateUser = lastUpdateUser;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public String getSoftId() {
        return softId;
    }

    public void setSoftId(String softId) {
        this.softId = softId;
    }

    public String getSoftName() {
        return softName;
    }

    public void setSoftName(String softName) {
        this.softName = softName;
    }

    public String getEnvName() {
        return envName;
    }

    public void setEnvName(String envName) {
        this.envName = envName;
    }

    public String getSubsName() {
        return subsName;
    }

    public void setSubsName(String subsName) {
        this.subsName = subsName;
    }

    public String getSoftCode() {
        return softCode;
    }

    public void setSoftCode(String softCode) {
        this.softCode = softCode;
    }
}
