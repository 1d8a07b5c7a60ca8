/*
 * Holds one environment's configuration values (id, name and mode) plus an all flag, as plain
 * String properties with getters and setters.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 *
 *  环境配置对象(DTO)
 *
 */
public class PaasEnvConfDTO extends BaseInfo {
    private static final long serialVersionUID = 1L;
    /**环境标识**/
    private String envId;
    /** 环境名称 **/
    private String envName;
    /** 环境模式 **/
    private String envMode;
    /** 同步全部标识**/
    private String all;

    /**
     * No-argument constructor that only calls BaseInfo's, so an instance starts with every field
     * null.
     */
    public PaasEnvConfDTO(){
      super();
    }

    public void setEnvId(String envId){
        this.envId = envId;
    }
    public String getEnvId(){
        return this.envId;
    }

    public void setEnvName(String envName){
        this.envName = envName;
    }
    public String getEnvName(){
        return this.envName;
    }

    public void setEnvMode(String envMode){
        this.envMode = envMode;
    }
    public String getEnvMode(){
        return this.envMode;
    }

    /**
     * all is a free String; no value is checked or interpreted here.
     */
    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }
}
