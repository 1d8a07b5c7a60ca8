/*
 * Carries one CBA group record as plain strings behind getter and setter pairs, with no validation
 * or derived values, so any format or presence check sits with whoever fills or reads it.
 */
package com.lorrevo.allinflow.admin.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>Description: CBA组组件管理对象</p>
 */
public class PaasCbaGroupDO extends BaseInfo {

    /**
     * When instances are serialized, a fixed ID keeps Java from deriving one from the class shape,
     * so adding a field does not by itself make older serialized data unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * CBA组组件编码
     */
    private String cbaGroupCode;

    /**
     * CBA组组件名称
     */
    private String cbaGroupName;

    /**
     * CBA组组件缩写
     */
    private String cbaGroupAbv;

    /**
     * 创建人
     */
    private String createUser;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 最后修改人
     */
    private String updateUser;

    /**
     * 最后修改时间
     */
    private String updateTime;

    /**
     * CBA组组件图标
     */
    private String cbaGroupIcon;

    /**
     * Unlike the documented fields it carries no description, and its accessors copy it in and out
     * unchanged.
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

    /**
     * Times are kept as text, so no format is enforced and any comparison on this value in Java is
     * a string comparison.
     */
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
