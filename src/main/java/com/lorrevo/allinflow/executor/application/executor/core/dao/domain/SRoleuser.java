/*
 * Plain record pairing a roleno with an actorno, plus a BigDecimal state and an orgid, on top of
 * BaseInfo; its accessors store and return values unchanged.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.math.BigDecimal;

public class SRoleuser extends BaseInfo {
    private static final long serialVersionUID = 1L;
    private String roleno;

    private String actorno;

    /**
     * Has no default value: a fresh instance returns null here, so callers reading it must handle
     * null.
     */
    private BigDecimal state;

    private String orgid;

    
    public void setRoleno(String roleno) {
        this.roleno = roleno;
    }

    public String getRoleno() {

        return this.roleno;
    }
    
    public void setActorno(String actorno) {
        this.actorno = actorno;
    }

    public String getActorno() {

        return this.actorno;
    }
    
    public void setState(BigDecimal state) {
        this.state = state;
    }

    public BigDecimal getState() {

        return this.state;
    }
    
    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getOrgid() {

        return this.orgid;
    }

}
