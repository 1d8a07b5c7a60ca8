/*
 * Mutable bean for one sync record: env id and name, subs id, code and name, a sync URL, state and
 * time, and an all field. Each is a String that is stored and returned unchanged.
 */
package com.lorrevo.allinflow.admin.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>
 * 客户端版本同步 DTO类
 */
public class PaasSubsSyncDTO extends BaseInfo {

    /**
     * Fixed serialization version, as in the other DTOs.
     */
    private static final long serialVersionUID = 1L;

    /* dto properties */
    private String envId;
    /**
     * envName and subsName sit beside their ids, so a record carries display names as well as
     * keys, and nothing here keeps the two in step.
     */
    private String envName;
    private String subsId;
    private String subsCode;
    private String subsName;
    private String syncUrl;
    /**
     * syncState is a free String, and no set of values is enforced here.
     */
    private String syncState;
    /**
     * syncTime is a String, so no date format is checked.
     */
    private String syncTime;
    private String all;

    public void setEnvId(String envId) {
        this.envId = envId;
    }

    public String getEnvId() {
        return this.envId;
    }

    public void setEnvName(String envName) {
        this.envName = envName;
    }

    public String getEnvName() {
        return this.envName;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getSubsId() {
        return this.subsId;
    }

    public void setSubsCode(String subsCode) {
        this.subsCode = subsCode;
    }

    public String getSubsCode() {
        return this.subsCode;
    }

    public void setSubsName(String subsName) {
        this.subsName = subsName;
    }

    public String getSubsName() {
        return this.subsName;
    }

    public void setSyncUrl(String syncUrl) {
        this.syncUrl = syncUrl;
    }

    public String getSyncUrl() {
        return this.syncUrl;
    }

    public void setSyncState(String syncState) {
        this.syncState = syncState;
    }

    public String getSyncState() {
        return this.syncState;
    }

    public void setSyncTime(String syncTime) {
        this.syncTime = syncTime;
    }

    public String getSyncTime() {
        return this.syncTime;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }
}
