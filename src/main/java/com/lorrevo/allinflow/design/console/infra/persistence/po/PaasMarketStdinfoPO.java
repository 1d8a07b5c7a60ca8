/*
 * Carries a data standard's id, code, name, version, publish value, repository location, industry
 * types and three item counts as mutable fields behind plain accessors that store and return each
 * value unchanged.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class PaasMarketStdinfoPO extends BaseInfo {
    private static final long serialVersionUID = 1L;
    private String dataStdId;
    private String dataStdCode;
    private String dataStdName;
    /**
     * The three counts are nullable Integers: unset means null, not zero, unboxing one before it
     * is set throws a NullPointerException, and no lower bound is enforced.
     */
    private Integer dataItemCount;
    private Integer dataOptionCount;
    private Integer dataEnumCount;
    /**
     * Version and publish value are plain text; nothing here parses or orders them.
     */
    private String dataStdVersion;
    private String dataStdPublish;
    /**
     * Kept as a String; nothing here checks that it is a valid address.
     */
    private String dataStdGiturl;
    private String industryType;
    private String all;
    /**
     * Stored separately from industryType; no rule here relates the two.
     */
    private String limitIndustryType;

    public void setDataStdId(String dataStdId){
    this.dataStdId = dataStdId;
    }

    public String getDataStdId(){
        return dataStdId;
    }
    public void setDataStdCode(String dataStdCode){
    this.dataStdCode = dataStdCode;
    }

    public String getDataStdCode(){
        return dataStdCode;
    }
    public void setDataStdName(String dataStdName){
    this.dataStdName = dataStdName;
    }

    public String getDataStdName(){
        return dataStdName;
    }
    /**
     * Any Integer is accepted and nothing recomputes this count from other data, so it holds
     * whatever the caller last set.
     */
    public void setDataItemCount(Integer dataItemCount){
    this.dataItemCount = dataItemCount;
    }

    public Integer getDataItemCount(){
        return dataItemCount;
    }
    public void setDataOptionCount(Integer dataOptionCount){
    this.dataOptionCount = dataOptionCount;
    }

    public Integer getDataOptionCount(){
        return dataOptionCount;
    }
    public void setDataEnumCount(Integer dataEnumCount){
    this.dataEnumCount = dataEnumCount;
    }

    public Integer getDataEnumCount(){
        return dataEnumCount;
    }
    public void setDataStdVersion(String dataStdVersion){
    this.dataStdVersion = dataStdVersion;
    }

    public String getDataStdVersion(){
        return dataStdVersion;
    }
    public void setDataStdPublish(String dataStdPublish){
    this.dataStdPublish = dataStdPublish;
    }

    public String getDataStdPublish(){
        return dataStdPublish;
    }
    public void setDataStdGiturl(String dataStdGiturl){
    this.dataStdGiturl = dataStdGiturl;
    }

    public String getDataStdGiturl(){
        return dataStdGiturl;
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

    public String getLimitIndustryType() {
        return limitIndustryType;
    }

    public void setLimitIndustryType(String limitIndustryType) {
        this.limitIndustryType = limitIndustryType;
    }
}
