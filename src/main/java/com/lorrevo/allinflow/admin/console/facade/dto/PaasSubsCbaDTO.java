/*
 * Mutable bean linking a subsId to a component by cbaCode and cbaGroup, with an all field. Each
 * value is a String that is stored and returned unchecked.
 */
package com.lorrevo.allinflow.admin.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>
 * 软件用户组件表 DTO类
 */
public class PaasSubsCbaDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /* dto properties */
    private String subsId;
    /**
     * cbaCode and cbaGroup are free Strings; nothing here checks them against a PaasCbaInfoDTO
     * record.
     */
    private String cbaCode;
    private String cbaGroup;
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
