/*
 * Row object pairing a subsId with a groupId, plus an extra all property; every accessor just
 * reads or writes its field with no checks.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>功能描述:应用系统可以被授权的用户组</p>
 */
public class PaasSubsGroupPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /**
     * 系统内应用ID
     */
    private String subsId;
    /**
     * 用户组ID
     */
    private String groupId;

    public void setSubsId ( String subsId  ){
        this.subsId = subsId;
    }

    public String getSubsId(){
        return this.subsId;
    }

    public void setGroupId ( String groupId  ){
        this.groupId = groupId;
    }

    public String getGroupId(){
        return this.groupId;
    }


    /**
     * 额外字段 All语义
     */
    private String all;

    /**
     * deleteByCond in PaasSubsGroupMapper never reads this or groupId; only subsId takes part.
     */
    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }


}
