/*
 * Carries dashboard data in one object: subscription identity, counts of systems, apps and
 * databases, architecture codes with their display names, solution and user-role lists, and
 * permission flags. Every field has a plain getter and setter with no checks, defaults or derived
 * values. Counts are Integer rather than int, so null marks a count that was never set, distinct
 * from zero.
 */
package com.lorrevo.allinflow.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.List;

/**
 * @Description: DashBoard DTO
 */
public class HomePageDTO extends BaseInfo {
    /**
     * Fixed serialization version; changing it makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** 订阅ID  **/
    private String subsId;

    /** 订阅ID号 **/
    private String subsCode;

    /** 订阅名称  **/
    private String subsName;

    /** solution id  **/
    private String envId;

    /** 系统数量  **/
    private Integer sysNum;

    /** 应用数量  **/
    private Integer appNum;

    /** 数据库数量 **/
    private Integer dbNum;

    /** accessApp数量 **/
    private Integer aappNum;

    /** dappNum数量 **/
    private Integer dappNum;

    /** mappNum数量 **/
    private Integer mappNum;

    /** zapp数量 **/
    private Integer zappNum;

    /** 订阅状态  **/
    private String subsState;

    /** 前端/后端/数据库/移动端 的架构类型  **/
    private String archType;

    /** 前端架构  **/
    private String fArchType;

    /** 后端架构 **/
    private String dArchType;

    /** 移动端架构 **/
    private String mArchType;

    /**
     * Display name paired with archType; nothing here derives it from the code, so both must be
     * set together to stay consistent.
     */
    private String archTypeName;

    /**
     * Same pairing as above, for fArchType; the next two fields pair with dArchType and mArchType
     * the same way.
     */
    private String fArchTypeName;

    private String dArchTypeName;

    private String mArchTypeName;

    /** 通用代码量  **/
    private Integer comNum;

    /** 订阅类型 **/
    private String subsType;

    /** 应用类型  **/
    private String appType;

    /** 订阅组编号  **/
    private String subsGroupId;

    /** 方案类型 **/
    private String solutionType;

    /**
     * List form of the solution filter, held beside the single solutionType; neither is derived
     * from the other.
     */
    private List<String> solutionTypes;

    /**
     * Held as given; the getter returns this same list object, so a caller that modifies the
     * returned list changes the DTO.
     */
    private List<String> userRoles;

    /**
     * Subscription ids as one String, kept beside subsIdList and subsId; no splitting or joining
     * happens here, so each form must be filled separately.
     */
    private String subsIds;

    private List<String> subsIdList;

    private String userId;

    /** 开发权限 **/
    private String developRight;

    /** 交付权限 **/
    private String deliveryRight;

    /** 监控权限 **/
    private String monitorRight;

    private String projectId;

    private String all;

    private String menuType;

    private String favourFlag;

    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getSubsCode() {
        return subsCode;
    }

    public void setSubsCode(String subsCode) {
        this.subsCode = subsCode;
    }

    public String getSubsName() {
        return subsName;
    }

    public void setSubsName(String subsName) {
        this.subsName = subsName;
    }

    public String getEnvId() {
        return envId;
    }

    public void setEnvId(String envId) {
        this.envId = envId;
    }

    /**
     * Returns the boxed count; unboxing it into an int while it is null throws a
     * NullPointerException.
     */
    public Integer getSysNum() {
        return sysNum;
    }

    public void setSysNum(Integer sysNum) {
        this.sysNum = sysNum;
    }

    public Integer getAppNum() {
        return appNum;
    }

    public void setAppNum(Integer appNum) {
        this.appNum = appNum;
    }

    public Integer getDbNum() {
        return dbNum;
    }

    public void setDbNum(Integer dbNum) {
        this.dbNum = dbNum;
    }

    public Integer getDappNum() {
        return dappNum;
    }

    public void setDappNum(Integer dappNum) {
        this.dappNum = dappNum;
    }

    public Integer getAappNum() {
        return aappNum;
    }

    public void setAappNum(Integer aappNum) {
        this.aappNum = aappNum;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getSolutionType() {
        return solutionType;
    }

    public void setSolutionType(String solutionType) {
        this.solutionType = solutionType;
    }

    /**
     * Returns the stored list itself, not a copy; it is null until setSolutionTypes is called.
     */
    public List<String> getSolutionTypes() {
        return solutionTypes;
    }

    public void setSolutionTypes(List<String> solutionTypes) {
        this.solutionTypes = solutionTypes;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDevelopRight() {
        return developRight;
    }

    public void setDevelopRight(String developRight) {
        this.developRight = developRight;
    }

    public String getDeliveryRight() {
        return deliveryRight;
    }

    public void setDeliveryRight(String deliveryRight) {
        this.deliveryRight = deliveryRight;
    }

    public String getMonitorRight() {
        return monitorRight;
    }

    public void setMonitorRight(String monitorRight) {
        this.monitorRight = monitorRight;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public List<String> getUserRoles() {
        return userRoles;
    }

    public void setUserRoles(List<String> userRoles) {
        this.userRoles = userRoles;
    }

    public List<String> getSubsIdList() {
        return subsIdList;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list by the caller
     * show up in this DTO.
     */
    public void setSubsIdList(List<String> subsIdList) {
        this.subsIdList = subsIdList;
    }

    public String getSubsIds() {
        return subsIds;
    }

    public void setSubsIds(String subsIds) {
        this.subsIds = subsIds;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getSubsState() {
        return subsState;
    }

    public void setSubsState(String subsState) {
        this.subsState = subsState;
    }

    public Integer getMappNum() {
        return mappNum;
    }

    public void setMappNum(Integer mappNum) {
        this.mappNum = mappNum;
    }

    public Integer getZappNum() {
        return zappNum;
    }

    public void setZappNum(Integer zappNum) {
        this.zappNum = zappNum;
    }

    public String getArchType() {
        return archType;
    }

    public void setArchType(String archType) {
        this.archType = archType;
    }

    /**
     * The lowercase letter after get keeps the JavaBeans property name equal to the field name
     * fArchType; a getFArchType name would be read as property FArchType. The d and m variants
     * below follow the same rule.
     */
    public String getfArchType() {
        return fArchType;
    }

    public void setfArchType(String fArchType) {
        this.fArchType = fArchType;
    }

    public String getdArchType() {
        return dArchType;
    }

    public void setdArchType(String dArchType) {
        this.dArchType = dArchType;
    }

    public String getmArchType() {
        return mArchType;
    }

    public void setmArchType(String mArchType) {
        this.mArchType = mArchType;
    }

    public String getArchTypeName() {
        return archTypeName;
    }

    public void setArchTypeName(String archTypeName) {
        this.archTypeName = archTypeName;
    }

    /**
     * Same lowercase-after-get naming as getfArchType, so the property name matches the field
     * fArchTypeName.
     */
    public String getfArchTypeName() {
        return fArchTypeName;
    }

    public void setfArchTypeName(String fArchTypeName) {
        this.fArchTypeName = fArchTypeName;
    }

    public String getdArchTypeName() {
        return dArchTypeName;
    }

    public void setdArchTypeName(String dArchTypeName) {
        this.dArchTypeName = dArchTypeName;
    }

    public String getmArchTypeName() {
        return mArchTypeName;
    }

    public void setmArchTypeName(String mArchTypeName) {
        this.mArchTypeName = mArchTypeName;
    }

    /**
     * comNum is Integer like the other counts, so null means not set rather than zero.
     */
    public Integer getComNum() {
        return comNum;
    }

    public void setComNum(Integer comNum) {
        this.comNum = comNum;
    }

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    /**
     * Returned exactly as stored; there is no default, so an unset flag reads as null.
     */
    public String getFavourFlag() {
        return favourFlag;
    }

    public void setFavourFlag(String favourFlag) {
        this.favourFlag = favourFlag;
    }

    public String getSubsGroupId() {
        return subsGroupId;
    }

    public void setSubsGroupId(String subsGroupId) {
        this.subsGroupId = subsGroupId;
    }

    public String getSubsType() {
        return subsType;
    }

    public void setSubsType(String subsType) {
        this.subsType = subsType;
    }
}
