/*
 * DTO that extends PaasCbaInfoDTO with an appType and its own cbaCode and all fields.
 */
package com.lorrevo.allinflow.admin.console.facade.dto;

/**
 * <p>
 * 应用分类组件表 DTO类
 */
public class PaasApptypeCbaDTO extends PaasCbaInfoDTO {

    private static final long serialVersionUID = 1L;

    /* dto properties */
    private String appType;
    /**
     * Shadows the parent's private cbaCode. The accessors below override the parent's, and the
     * inherited diffPrefix calls getCbaCode, so setCbaCode("X1") makes diffPrefix return "#X1"
     * while the parent field stays null.
     */
    private String cbaCode;
    private String all;


    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppType() {
        return this.appType;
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
}
