/*
 * Mutable bean for a component record: identity, display, location, grouping and flag fields, most
 * labelled with @Describe, plus a subsId query field and an all field. Every field is a String
 * except cbaOrder, and each has a plain getter and setter that stores or returns the value
 * unchecked. diffPrefix builds a #-prefixed key from getCbaCode, and PaasApptypeCbaDTO extends
 * this class and overrides that getter.
 */
package com.lorrevo.allinflow.admin.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>
 * 组件表 DTO类
 */
public class PaasCbaInfoDTO extends BaseInfo {

    /**
     * Fixed serialization version of 1. If instances are Java-serialized, changing it makes
     * earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /* dto properties */
    @Describe("组件代码")
    private String cbaCode;
    @Describe("组件名称")
    private String cbaName;
    @Describe("组件简称")
    private String cbaShort;
    @Describe("组件标题")
    private String cbaTitle;
    @Describe("组件地址")
    private String cbaUrl;
    /**
     * Integer rather than int, so an unset order stays null; unboxing it without a null check
     * throws NullPointerException.
     */
    private Integer cbaOrder;
    @Describe("组件描述")
    private String cbaDesc;
    @Describe("组件类型")
    private String cbaGroup;
    private String cbaCategory;
    @Describe("组件分组小类")
    private String cbaSubgroup;
    @Describe("组件介质类型")
    private String cbaType;
    @Describe("组件概览接口")
    private String cbaOverviewInterface;
    private String cbaGitUrl;
    /**
     * Flags are plain Strings, and nothing here limits them to particular values.
     */
    @Describe("是否已安装")
    private String cbaInstallFlag;
    @Describe("是否创建默认应用")
    private String cbaCreateAppFlag;
    @Describe("组件应用接口")
    private String cbaAppInterface;
    @Describe("独立组件应用编号")
    private String cbaRefAppId;
    private String cbaOpen;

    //附加查询字段
    private String subsId;

    //方便比较
    private String all;

    // 方便比对的前缀
    public String diffPrefix() {
       // Calls getCbaCode rather than reading the field, so a subclass override such as
       // PaasApptypeCbaDTO's decides the code used.
       String id = this.getCbaCode();
       // Example: code "C01" gives "#C01". A null code gives "#null", because String.format writes
       // null as the text null.
       return String.format("#%s", id);
    }

    /**
     * In PaasApptypeCbaDTO this setter is overridden and writes the subclass field instead,
     * leaving this one null.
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

    /**
     * The all value is only stored and returned; no method here computes it from the other fields.
     */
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
