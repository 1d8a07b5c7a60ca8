/*
 * Holds one script: id, name, group, subgroup and content with audit stamps, plus list fields,
 * with Lombok accessors.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasScriptInfoDO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String scriptId;
    private String scriptName;
    private String scriptGroup;
    private String scriptSubgroup;
    private String scriptContent;
    private String createUser;
    private String createTime;
    private String updateUser;
    private String updateTime;
    /**
     * Lists kept beside the single scriptGroup and scriptSubgroup; nothing here fills one from the
     * other.
     */
    private List<String> scriptGroupList;
    private List<String> scriptSubgroupList;
}
