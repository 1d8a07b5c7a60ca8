/*
 * Carries one variable's values for an app and environment as mutable fields behind plain getters
 * and setters, adding no logic to the inherited BaseInfo, so every setter stores its argument as
 * given, null included, and every getter returns it unchanged.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class PaasAppsVariablesPO extends BaseInfo {
    /**
     * Java serialization checks this value when the class is serializable through its parent;
     * changing it stops earlier serialized instances from loading.
     */
    private static final long serialVersionUID = 1L;
    private String appId;
    private String envId;
    private String varCode;
    /**
     * varVal and varRealVal are independent fields: setting one never updates the other, so
     * callers must keep them in step themselves.
     */
    private String varVal;
    private String varRealVal;
    /**
     * Held as a String rather than a boolean, so any text or null is accepted and nothing here
     * interprets it.
     */
    private String sensitiveFlag;
    private String varDesc;
    private String ecsId;
    /**
     * A wrapper Integer that starts as null; unboxing it into an int before it is set throws a
     * NullPointerException.
     */
    private Integer ecsOrder;
    private String createUser;
    /**
     * Times are kept as plain text; nothing here parses them or checks their format.
     */
    private String createTime;
    private String lastModifyUser;
    private String lastModifyTime;
    private String subsId;
    private String all;

    public void setAppId(String appId){
    this.appId = appId;
    }

    public String getAppId(){
        return appId;
    }
    public void setEnvId(String envId){
    this.envId = envId;
    }

    public String getEnvId(){
        return envId;
    }
    public void setVarCode(String varCode){
    this.varCode = varCode;
    }

    public String getVarCode(){
        return varCode;
    }
    public void setVarVal(String varVal){
    this.varVal = varVal;
    }

    public String getVarVal(){
        return varVal;
    }
    public void setVarDesc(String varDesc){
    this.varDesc = varDesc;
    }

    public String getVarDesc(){
        return varDesc;
    }
    public void setEcsId(String ecsId){
    this.ecsId = ecsId;
    }

    public String getEcsId(){
        return ecsId;
    }
    public void setEcsOrder(Integer ecsOrder){
    this.ecsOrder = ecsOrder;
    }

    public Integer getEcsOrder(){
        return ecsOrder;
    }
    public void setCreateUser(String createUser){
    this.createUser = createUser;
    }

    public String getCreateUser(){
        return createUser;
    }
    public void setCreateTime(String createTime){
    this.createTime = createTime;
    }

    public String getCreateTime(){
        return createTime;
    }
    public void setLastModifyUser(String lastModifyUser){
    this.lastModifyUser = lastModifyUser;
    }

    public String getLastModifyUser(){
        return lastModifyUser;
    }
    public void setLastModifyTime(String lastModifyTime){
    this.lastModifyTime = lastModifyTime;
    }

    public String getLastModifyTime(){
        return lastModifyTime;
    }


    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }
    public String getVarRealVal() {
        return varRealVal;
    }

    /**
     * No check ties this value to sensitiveFlag; the two are set separately.
     */
    public void setVarRealVal(String varRealVal) {
        this.varRealVal = varRealVal;
    }

    public String getSensitiveFlag() {
        return sensitiveFlag;
    }

    public void setSensitiveFlag(String sensitiveFlag) {
        this.sensitiveFlag = sensitiveFlag;
    }
}
