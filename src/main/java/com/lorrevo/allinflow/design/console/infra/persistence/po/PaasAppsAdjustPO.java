/*
 * Carries one adjustment record on top of BaseInfo, all as strings. It holds an app id, code and
 * name, a subs id, code and name, an adjustment type, description and content, and the user and
 * time of the adjustment. Accessors store and return values as given, with no validation, so nulls
 * and empty strings are kept.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>领域建模实体定义</p>
 *
 */
public class PaasAppsAdjustPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    public PaasAppsAdjustPO() {

    }

    /**
     * Kept apart from appId and subsId. Nothing in this class ties their values together or checks
     * that the key is unique.
     */
    private String recordKeyid      ;
    private String subsId;
    private String subsCode;
    private String subsName;
    private String adjustType;
    private String appId;
    private String appCode;
    private String appName;
    private String adjustDesc;
    private String adjustContent;
    private String adjustUser;
    /**
     * Stored as a string and never parsed here. Sorting records by it only gives time order if
     * every writer uses one sortable format.
     */
    private String adjustTime;


    public void setRecordKeyid(String recordKeyid  ){
        this.recordKeyid = recordKeyid;
    }
    public String getRecordKeyid(){
        return recordKeyid;
    }

    public void setSubsCode(String subsCode  ){
        this.subsCode = subsCode;
    }
    public String getSubsCode(){
        return subsCode;
    }

    public void setSubsName(String subsName  ){
        this.subsName = subsName;
    }
    public String getSubsName(){
        return subsName;
    }

    public void setAdjustType(String adjustType  ){
        this.adjustType = adjustType;
    }
    public String getAdjustType(){
        return adjustType;
    }

    public void setAppId(String appId  ){
        this.appId = appId;
    }
    public String getAppId(){
        return appId;
    }

    public void setAppCode(String appCode  ){
        this.appCode = appCode;
    }
    public String getAppCode(){
        return appCode;
    }

    public void setAppName(String appName  ){
        this.appName = appName;
    }
    public String getAppName(){
        return appName;
    }

    public void setAdjustDesc(String adjustDesc  ){
        this.adjustDesc = adjustDesc;
    }
    public String getAdjustDesc(){
        return adjustDesc;
    }

    public void setAdjustContent(String adjustContent  ){
        this.adjustContent = adjustContent;
    }
    public String getAdjustContent(){
        return adjustContent;
    }

    public void setAdjustUser(String adjustUser  ){
        this.adjustUser = adjustUser;
    }
    public String getAdjustUser(){
        return adjustUser;
    }

    public void setAdjustTime(String adjustTime  ){
        this.adjustTime = adjustTime;
    }
    public String getAdjustTime(){
        return adjustTime;
    }

    /**
     * No check here keeps subsId, subsCode and subsName consistent with one another. Each is set
     * on its own.
     */
    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }
}
