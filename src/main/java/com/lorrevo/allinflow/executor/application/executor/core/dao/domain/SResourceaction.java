/*
 * Plain record of six String fields on top of BaseInfo, each with a getter and a setter that store
 * and return the value unchanged. resourceid and actid share their names with fields of
 * SRoleright, but no method here compares or links them.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class SResourceaction extends BaseInfo {
    private static final long serialVersionUID = 1L;
    private String resourceid;

    private String actid;

    private String descr;

    /**
     * Any text or null is accepted; nothing restricts it to a fixed set of values.
     */
    private String flag;

    private String confirmmsg;

    private String orgid;

    /**
     * Leaves every field null.
     */
    public SResourceaction() {
    }

    public void setResourceid(String resourceid) {
        this.resourceid = resourceid;
    }

    public String getResourceid() {

        return this.resourceid;
    }
    public void setActid(String actid) {
        this.actid = actid;
    }

    public String getActid() {

        return this.actid;
    }
    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getDescr() {

        return this.descr;
    }
    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag() {

        return this.flag;
    }
    public void setConfirmmsg(String confirmmsg) {
        this.confirmmsg = confirmmsg;
    }

    public String getConfirmmsg() {

        return this.confirmmsg;
    }
    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getOrgid() {

        return this.orgid;
    }

}
