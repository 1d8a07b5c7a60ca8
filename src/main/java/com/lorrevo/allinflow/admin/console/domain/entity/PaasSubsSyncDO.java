/*
 * Records one synchronization of a subsystem to an environment: ids and names for both, a
 * repository address, an operation state and a time, all as strings behind plain accessors. The
 * names are stored next to the ids rather than looked up, so nothing here keeps them in step when
 * an environment or subsystem is renamed.
 */
package com.lorrevo.allinflow.admin.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>Description: 系统同步信息对象</p>
 */
public class PaasSubsSyncDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /**
     * 环境标识
     */
    private String envId;

    /**
     * 环境名称
     */
    private String envName;

    /**
     * 系统标识
     */
    private String subsId;

    /**
     * 系统代码
     */
    private String subsCode;

    /**
     * 系统名称
     */
    private String subsName;

    /**
     * 版本库地址
     */
    private String syncUrl;

    /**
     * 操作状态
     */
    private String syncState;

    /**
     * 同步时间
     */
    private String syncTime;

    /**
     * A string with no description, passed through unchanged by its accessors.
     */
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

    /**
     * Accepts any text; no transition between states is checked, so a caller can move the state in
     * any order.
     */
    public void setSyncState(String syncState) {
        this.syncState = syncState;
    }

    public String getSyncState() {
        return this.syncState;
    }

    /**
     * The time is kept as text, so it is neither parsed nor validated here.
     */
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
