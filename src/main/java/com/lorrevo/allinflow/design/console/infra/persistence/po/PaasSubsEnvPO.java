/*
 * Carries a system's environment id, name and state as mutable fields behind plain accessors that
 * store and return each value unchanged.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class PaasSubsEnvPO extends BaseInfo {
    private static final long serialVersionUID = 1L;
    private String subsId;
    private String envId;
    private String envName;
    /**
     * State is free text; nothing here limits it to a set of values or ties it to envId.
     */
    private String envState;

    private String all;

    public void setSubsId(String subsId){
    this.subsId = subsId;
    }

    public String getSubsId(){
        return subsId;
    }
    public void setEnvId(String envId){
    this.envId = envId;
    }

    public String getEnvId(){
        return envId;
    }


    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getEnvName() {
        return envName;
    }

    /**
     * Setting the name leaves envId untouched, so renaming never changes the identifier.
     */
    public void setEnvName(String envName) {
        this.envName = envName;
    }

    public String getEnvState() {
        return envState;
    }

    public void setEnvState(String envState) {
        this.envState = envState;
    }
}
