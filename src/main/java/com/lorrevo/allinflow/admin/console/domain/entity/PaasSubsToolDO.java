/*
 * Describes one tool instance bound to a subsystem, an environment and a CBA component: its
 * service, overview, management and console addresses, access credentials, category, menu type,
 * software details and audit fields. Every field is a string behind a plain accessor pair with no
 * logic, so values go in and out unchanged and unset ones read as null. Display names for the
 * environment, subsystem and software sit beside their ids and are not derived from them here.
 */
package com.lorrevo.allinflow.admin.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>Description: 系统工具对象</p>
 */
public class PaasSubsToolDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /**
     * 系统标识
     */
    private String subsId;

    /**
     * 环境标识
     */
    private String envId;

    /**
     * CBA标识
     */
    private String cbaCode;

    /**
     * 服务地址
     */
    private String toolUrl;

    /**
     * 概览页地址
     */
    private String toolOverviewUrl;

    /**
     * 管理页地址
     */
    private String toolManageUrl;

    /**
     * 控制台地址
     */
    private String toolConsoleUrl;

    /**
     * token
     */
    private String toolToken;

    /**
     * 服务用户
     */
    private String toolUserId;

    /**
     * 服务密码
     */
    private String toolPwd;

    /**
     * A string with no description and no logic attached; its accessors copy it in and out
     * unchanged.
     */
    private String all;

    /**
     * A separate identifier from the subsystem, environment and CBA keys; nothing here ties them
     * together or requires it to be set.
     */
    private String toolId;

    private String toolDesc;

    private String toolCategory;

    /**
     * The audit fields here are named createUser, lastUpdateUser and lastUpdateTime, not
     * updateUser as in the CBA group object, so mapping code must use these names.
     */
    private String createUser;

    private String createTime;

    private String lastUpdateUser;

    private String lastUpdateTime;

    /**
     * Free text; no set of allowed menu types is enforced in this class.
     */
    private String menuType;

    /**
     * softId, softName and softCode are independent strings, so setting one leaves the others as
     * they were.
     */
    private String softId;

    private String softName;

    /**
     * 环境名称
     */
    private String envName;

    /**
     * 系统名称
     */
    private String subsName;

    /**
     * 软件code
     */
    private String softCode;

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

    /**
     * The four addresses are stored separately and none is built from toolUrl, so changing the
     * service address leaves the overview, management and console addresses unchanged.
     */
    public void setToolUrl(String toolUrl) {
        this.toolUrl = toolUrl;
    }

    public String getToolUrl() {
        return this.toolUrl;
    }

    /**
     * Token, user id and password are ordinary, non-transient fields, so Java serialization of
     * this object includes them along with the rest.
     */
    public void setToolToken(String toolToken) {
        this.toolToken = toolToken;
    }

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

    /**
     * Category is free text; a null or empty value is accepted and is not checked against the CBA
     * component's own category.
     */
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
