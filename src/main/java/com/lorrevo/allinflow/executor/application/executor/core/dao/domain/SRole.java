/*
 * Plain record of String and BigDecimal fields on top of BaseInfo, read and written only through
 * matching getters and setters that keep values exactly as given.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.math.BigDecimal;

/**
 * No constructor is declared, so Java supplies a public no-argument one and every field starts
 * null.
 */
public class SRole extends BaseInfo {
    private static final long serialVersionUID = 1L;
    private String roleno;

    private String rolename;

    private BigDecimal orderno;

    /**
     * Being a BigDecimal, type compares by value and scale: equals treats 2 and 2.00 as different,
     * while compareTo treats them as equal.
     */
    private BigDecimal type;

    private String memo;

    private String orgid;

    
    public void setRoleno(String roleno) {
        this.roleno = roleno;
    }

    public String getRoleno() {

        return this.roleno;
    }
    
    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getRolename() {

        return this.rolename;
    }
    
    public void setOrderno(BigDecimal orderno) {
        this.orderno = orderno;
    }

    public BigDecimal getOrderno() {

        return this.orderno;
    }
    
    public void setType(BigDecimal type) {
        this.type = type;
    }

    public BigDecimal getType() {

        return this.type;
    }
    
    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMemo() {

        return this.memo;
    }
    
    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getOrgid() {

        return this.orgid;
    }

}
