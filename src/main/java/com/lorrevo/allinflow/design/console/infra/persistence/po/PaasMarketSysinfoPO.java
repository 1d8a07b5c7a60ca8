/*
 * Carries a system's identity, source, version, industry and solution types, repository group,
 * five counts, departments and chargeMan as mutable fields behind plain accessors that store and
 * return each value unchanged.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class PaasMarketSysinfoPO extends BaseInfo {
    private static final long serialVersionUID = 1L;
    /**
     * None of the id, code and name fields is derived from another; each setter changes only its
     * own field.
     */
    private String subsId;  //系统ID
    private String subsCode;  //系统代码
    private String subsName;  //系统名称
    private String marketType;//来源方式
    /**
     * Version is text, so no ordering or format check happens here.
     */
    private String sysVersion;
    private String industryType;
    private String solutionType;
    /**
     * Stored as given; nothing here validates it as a repository group name.
     */
    private String subsGitGroup;

    /**
     * The five counts are nullable Integers: an unset count reads as null, not zero, and unboxing
     * it throws a NullPointerException; none is checked for negative values or recomputed from
     * other data.
     */
    private Integer appNum;
    private Integer tbNum;
    private Integer srvNum;
    private Integer compNum;
    private Integer intfNum;

    /**
     * tenchDept, bussDept and chargeMan are free text with no validation or lookup.
     */
    private String tenchDept;
    private String bussDept;
    private String chargeMan;

    private String all;
    /**
     * Stored separately from industryType; no rule here relates the two.
     */
    private String limitIndustryType;


    public void setSubsCode(String subsCode){
    this.subsCode = subsCode;
    }

    public String getSubsCode(){
        return subsCode;
    }
    public void setSubsName(String subsName){
    this.subsName = subsName;
    }

    public String getSubsName(){
        return subsName;
    }
    public void setMarketType(String marketType){
    this.marketType = marketType;
    }

    public String getMarketType(){
        return marketType;
    }


    public String getSysVersion() {
        return sysVersion;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getSolutionType() {
        return solutionType;
    }

    public void setSolutionType(String solutionType) {
        this.solutionType = solutionType;
    }

    public String getSubsGitGroup() {
        return subsGitGroup;
    }

    public void setSubsGitGroup(String subsGitGroup) {
        this.subsGitGroup = subsGitGroup;
    }

    public Integer getAppNum() {
        return appNum;
    }

    /**
     * Accepts null, which clears a previously set count.
     */
    public void setAppNum(Integer appNum) {
        this.appNum = appNum;
    }

    public Integer getTbNum() {
        return tbNum;
    }

    public void setTbNum(Integer tbNum) {
        this.tbNum = tbNum;
    }

    public Integer getSrvNum() {
        return srvNum;
    }

    public void setSrvNum(Integer srvNum) {
        this.srvNum = srvNum;
    }

    public Integer getCompNum() {
        return compNum;
    }

    public void setCompNum(Integer compNum) {
        this.compNum = compNum;
    }

    public Integer getIntfNum() {
        return intfNum;
    }

    public void setIntfNum(Integer intfNum) {
        this.intfNum = intfNum;
    }

    public String getTenchDept() {
        return tenchDept;
    }

    public void setTenchDept(String tenchDept) {
        this.tenchDept = tenchDept;
    }

    public String getBussDept() {
        return bussDept;
    }

    public void setBussDept(String bussDept) {
        this.bussDept = bussDept;
    }

    public String getChargeMan() {
        return chargeMan;
    }

    public void setChargeMan(String chargeMan) {
        this.chargeMan = chargeMan;
    }

    public String getLimitIndustryType() {
        return limitIndustryType;
    }

    public void setLimitIndustryType(String limitIndustryType) {
        this.limitIndustryType = limitIndustryType;
    }

    public String getSubsId() {
        return subsId;
    }

    /**
     * Comes last but works like the other setters: it replaces subsId only and leaves subsCode and
     * subsName as they were.
     */
    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }
}
