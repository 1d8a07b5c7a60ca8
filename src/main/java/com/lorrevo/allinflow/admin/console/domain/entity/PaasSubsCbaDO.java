/*
 * Links one subsystem id to one CBA code and its group as a plain bean; pairs are not checked or
 * deduplicated here, so the same pair can appear in more than one object.
 */
package com.lorrevo.allinflow.admin.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>Description: 系统CBA服务组件关联关系对象</p>
 */
public class PaasSubsCbaDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /**
     * 系统标识
     */
    private String subsId;

    /**
     * CBA服务代码
     */
    private String cbaCode;

    /**
     * CBA服务分类
     */
    private String cbaGroup;

    /**
     * A string with no description, copied in and out unchanged by its accessors.
     */
    private String all;

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getSubsId() {
        return this.subsId;
    }

    public void setCbaCode(String cbaCode) {
        this.cbaCode = cbaCode;
    }

    public String getCbaCode() {
        return this.cbaCode;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getCbaGroup() {
        return cbaGroup;
    }

    public void setCbaGroup(String cbaGroup) {
        this.cbaGroup = cbaGroup;
    }
}
