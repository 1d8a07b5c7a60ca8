/*
 * Holds one environment parameter: its code, name, value, description, group and group
 * description, tied to an environment id and a tool id. It also carries an all flag and a
 * paramCodeLike field kept apart from paramCode. Every property is a String with a plain getter
 * and setter.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 *
 *  环境信息参数对象(DTO)
 *
 */
public class PaasEnvParamDTO extends BaseInfo {
    /**
     * Explicit version ID for Java serialization; changing it makes instances written under the
     * old value unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** 参数标识 **/
    private String paramCode;
    /** 环境标识 **/
    private String envId;
    /** 参数名称 **/
    private String paramName;
    /** 参数值 **/
    private String paramValue;
    /** 参数描述 **/
    private String paramDesc;
    /** 参数组 **/
    private String paramGroup;
    /** 参数组描述 **/
    private String paramGroupDesc;
    /** 工具标识 **/
    private String toolId;

    /**同步全部标识**/
    private String all;

    /**模糊查询paramCode**/
    private String paramCodeLike;

    /**
     * Only calls BaseInfo's constructor, so all fields start null.
     */
    public PaasEnvParamDTO(){
      super();
    }

    public void setParamCode(String paramCode){
        this.paramCode = paramCode;
    }
    public String getParamCode(){
        return this.paramCode;
    }

    public void setEnvId(String envId){
        this.envId = envId;
    }
    public String getEnvId(){
        return this.envId;
    }

    public void setParamName(String paramName){
        this.paramName = paramName;
    }
    public String getParamName(){
        return this.paramName;
    }

    /**
     * paramValue is stored as a String whatever kind of parameter it is, so any typing or parsing
     * is up to callers.
     */
    public void setParamValue(String paramValue){
        this.paramValue = paramValue;
    }
    public String getParamValue(){
        return this.paramValue;
    }

    public void setParamDesc(String paramDesc){
        this.paramDesc = paramDesc;
    }
    public String getParamDesc(){
        return this.paramDesc;
    }
    public void setParamGroup(String paramGroup){
        this.paramGroup = paramGroup;
    }
    public String getParamGroup(){
        return this.paramGroup;
    }

    public void setParamGroupDesc(String paramGroupDesc){
        this.paramGroupDesc = paramGroupDesc;
    }
    public String getParamGroupDesc(){
        return this.paramGroupDesc;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getParamCodeLike() {
        return paramCodeLike;
    }

    /**
     * paramCodeLike is independent of paramCode; setting one never changes the other.
     */
    public void setParamCodeLike(String paramCodeLike) {
        this.paramCodeLike = paramCodeLike;
    }

    public String getToolId() {
        return toolId;
    }

    public void setToolId(String toolId) {
        this.toolId = toolId;
    }
}
