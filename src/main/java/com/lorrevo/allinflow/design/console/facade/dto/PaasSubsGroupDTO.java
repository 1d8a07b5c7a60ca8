/*
 * Carries one pairing of a subsId with a groupId, plus a free all string, as a plain bean on
 * BaseInfo. Setters store values as given with no checks, so null or empty values pass through
 * unchanged.
 */
package com.lorrevo.allinflow.design.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class PaasSubsGroupDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String subsId;//应用系统编号
    private String groupId;//应用系统分组

    public void setSubsId(String subsId) {
        this.subsId = subsId;
	}

    public String getSubsId() {
        return subsId;
    }
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
	private String all;

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

}
