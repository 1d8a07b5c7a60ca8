/*
 * Describes one CBA component as a flat bean: identity, display text, access and repository
 * addresses, grouping, flags, linked-application settings and an owning subsystem id. Every field
 * is set and read through a matching accessor pair with no logic between them, so values come back
 * exactly as stored and unset fields read as null. The application-type variant extends this class
 * and overrides the cbaCode and all accessors with its own fields, so on such objects those
 * accessors bypass the fields declared here.
 */
package com.lorrevo.allinflow.admin.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>Description: CBA组件对象</p>
 */
public class PaasCbaInfoDO extends BaseInfo {

    /**
     * Kept fixed so that, when instances are serialized, adding fields does not change the stream
     * identity and stop older data from loading.
     */
    private static final long serialVersionUID = 1L;

    /**
     * CBA服务代码
     */
    private String cbaCode;

    /**
     * CBA服务名称
     */
    private String cbaName;

    /**
     * CBA组件简称
     */
    private String cbaShort;

    /**
     * CBA组件标题
     */
    private String cbaTitle;

    /**
     * CBA组件访问地址
     */
    private String cbaUrl;

    /**
     * CBA组件序号
     */
    private Integer cbaOrder;

    /**
     * CBA组件描述
     */
    private String cbaDesc;

    /**
     * CBA服务分类
     */
    private String cbaGroup;

    /**
     * CBA服务分组
     */
    private String cbaSubgroup;

    /**
     * CBA分类
     */
    private String cbaCategory;

    /**
     * CBA类型
     */
    private String cbaType;

    /**
     * cba数据总览实现接口
     */
    private String cbaOverviewInterface;

    /**
     * cba 代码库的地址
     */
    private String cbaGitUrl;

    /**
     * 安装标识
     */
    private String cbaInstallFlag;

    /**
     * 创建应用标识
     */
    private String cbaCreateAppFlag;

    /**
     * 关联应用配置接口
     */
    private String cbaAppInterface;

    /**
     * 关联应用的类型
     */
    private String cbaRefAppId;

    /**
     * 最低开放级别
     */
    private String cbaOpen;

    /**
     * Unlike the documented fields this carries no description; it is a plain string, and no link
     * to any other field is enforced here.
     */
    private String subsId;

    /**
     * The application-type subclass overrides these accessors with its own copy, so on those
     * objects this field is left untouched by them.
     */
    private String all;

    /**
     * The application-type subclass overrides this pair, so calling it on such an object writes
     * that subclass's field, not this one.
     */
    public void setCbaCode(String cbaCode) {
        this.cbaCode = cbaCode;
    }

    public String getCbaCode() {
        return this.cbaCode;
    }

    public void setCbaName(String cbaName) {
        this.cbaName = cbaName;
    }

    public String getCbaName() {
        return this.cbaName;
    }

    public void setCbaShort(String cbaShort) {
        this.cbaShort = cbaShort;
    }

    public String getCbaShort() {
        return this.cbaShort;
    }

    public void setCbaTitle(String cbaTitle) {
        this.cbaTitle = cbaTitle;
    }

    public String getCbaTitle() {
        return this.cbaTitle;
    }

    public void setCbaUrl(String cbaUrl) {
        this.cbaUrl = cbaUrl;
    }

    public String getCbaUrl() {
        return this.cbaUrl;
    }

    /**
     * Integer rather than int so an unset order reads as null instead of 0; nothing here sorts by
     * it or checks for duplicate positions.
     */
    public void setCbaOrder(Integer cbaOrder) {
        this.cbaOrder = cbaOrder;
    }

    public Integer getCbaOrder() {
        return this.cbaOrder;
    }

    public void setCbaDesc(String cbaDesc) {
        this.cbaDesc = cbaDesc;
    }

    public String getCbaDesc() {
        return this.cbaDesc;
    }

    public void setCbaGroup(String cbaGroup) {
        this.cbaGroup = cbaGroup;
    }

    public String getCbaGroup() {
        return this.cbaGroup;
    }

    public void setCbaOverviewInterface(String cbaOverviewInterface) {
        this.cbaOverviewInterface = cbaOverviewInterface;
    }

    public String getCbaOverviewInterface() {
        return this.cbaOverviewInterface;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getCbaType() {
        return cbaType;
    }

    public void setCbaType(String cbaType) {
        this.cbaType = cbaType;
    }

    public String getCbaGitUrl() {
        return cbaGitUrl;
    }

    public void setCbaGitUrl(String cbaGitUrl) {
        this.cbaGitUrl = cbaGitUrl;
    }

    public String getCbaSubgroup() {
        return cbaSubgroup;
    }

    public void setCbaSubgroup(String cbaSubgroup) {
        this.cbaSubgroup = cbaSubgroup;
    }

    public String getCbaInstallFlag() {
        return cbaInstallFlag;
    }

    /**
     * Flags are held as strings, so any meaning for particular values is decided by callers; this
     * setter accepts any text, including null or empty.
     */
    public void setCbaInstallFlag(String cbaInstallFlag) {
        this.cbaInstallFlag = cbaInstallFlag;
    }

    public String getCbaCreateAppFlag() {
        return cbaCreateAppFlag;
    }

    public void setCbaCreateAppFlag(String cbaCreateAppFlag) {
        this.cbaCreateAppFlag = cbaCreateAppFlag;
    }

    public String getCbaAppInterface() {
        return cbaAppInterface;
    }

    public void setCbaAppInterface(String cbaAppInterface) {
        this.cbaAppInterface = cbaAppInterface;
    }

    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getCbaRefAppId() {
        return cbaRefAppId;
    }

    public void setCbaRefAppId(String cbaRefAppId) {
        this.cbaRefAppId = cbaRefAppId;
    }

    public String getCbaOpen() {
        return cbaOpen;
    }

    public void setCbaOpen(String cbaOpen) {
        this.cbaOpen = cbaOpen;
    }

    public String getCbaCategory() {
        return cbaCategory;
    }

    public void setCbaCategory(String cbaCategory) {
        this.cbaCategory = cbaCategory;
    }
}
