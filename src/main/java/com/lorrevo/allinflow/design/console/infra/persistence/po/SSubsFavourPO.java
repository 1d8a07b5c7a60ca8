/*
 * Row object pairing a subsId with an actorno, plus an extra all property, each reached through
 * plain accessors that store values unchanged.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class SSubsFavourPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /**
     * 应用编码
     */
    private String subsId;
    /**
     * 用户工号
     */
    private String actorno;

    public void setSubsId ( String subsId  ){
        this.subsId = subsId;
    }

    public String getSubsId(){
        return this.subsId;
    }

    /**
     * No format check on actorno; empty or null values are kept as given.
     */
    public void setActorno ( String actorno  ){
        this.actorno = actorno;
    }

    public String getActorno(){
        return this.actorno;
    }


    /**
     * 额外字段 All语义
     */
    private String all;

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }


}
