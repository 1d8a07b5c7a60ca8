/*
 * Holds a CBA component record tied to an application type; it inherits every CBA field but keeps
 * its own private cbaCode and all, which the overridden accessors use instead of the parent's.
 */
package com.lorrevo.allinflow.admin.console.domain.entity;

/**
 * <p>Description: 应用类型CBA组件对象</p>
 */
public class PaasApptypeCbaDO extends PaasCbaInfoDO {

    private static final long serialVersionUID = 1L;

    /**
     * 应用类型
     */
    private String appType;

    /**
     * CBA服务代码
     */
    private String cbaCode;

    private String all;

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppType() {
        return this.appType;
    }

    /**
     * Stores into this class's field, so the parent's hidden cbaCode stays null unless set through
     * super.
     */
    @Override
    public void setCbaCode(String cbaCode) {
        this.cbaCode = cbaCode;
    }

    @Override
    public String getCbaCode() {
        return this.cbaCode;
    }

    @Override
    public String getAll() {
        return all;
    }

    @Override
    public void setAll(String all) {
        this.all = all;
    }

}
