/*
 * Mutable bean for a component group record: code, name, abbreviation, icon, audit user and time
 * fields, and an all field. Each is a String exposed through a plain getter and setter with no
 * validation.
 */
package com.lorrevo.allinflow.admin.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>
 * 组件分组 DTO类
 */
public class PaasCbaGroupDTO extends BaseInfo {

    /**
     * Fixed serialization version. If instances go through Java serialization, changing it makes
     * earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /* dto properties */
    private String cbaGroupCode;
    private String cbaGroupName;
    private String cbaGroupAbv;
    /**
     * Audit names here are createUser/updateUser, while PaasSubsToolDTO uses
     * lastUpdateUser/lastUpdateTime, so copying between them by property name will not carry the
     * update pair.
     */
    private String createUser;
    /**
     * Times are held as Strings, so no date format is checked here.
     */
    private String createTime;
    private String updateUser;
    private String updateTime;
    private String cbaGroupIcon;
    /**
     * As in the other DTOs, all is only stored and returned; no method here derives it from the
     * other fields.
     */
    private String all;

    public void setCbaGroupCode(String cbaGroupCode) {
        this.cbaGroupCode = cbaGroupCode;
    }

    public String getCbaGroupCode() {
        return this.cbaGroupCode;
    }

    public void setCbaGroupName(String cbaGroupName) {
        this.cbaGroupName = cbaGroupName;
    }

    public String getCbaGroupName() {
        return this.cbaGroupName;
    }

    public void setCbaGroupAbv(String cbaGroupAbv) {
        this.cbaGroupAbv = cbaGroupAbv;
    }

    public String getCbaGroupAbv() {
        return this.cbaGroupAbv;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return this.createUser;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUpdateUser() {
        return this.updateUser;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getCbaGroupIcon() {
        return cbaGroupIcon;
    }

    public void setCbaGroupIcon(String cbaGroupIcon) {
        this.cbaGroupIcon = cbaGroupIcon;
    }
}
