/*
 * Describes a group of application templates by code, name, type, display order and git location,
 * with audit fields. templateGroupOrder and templateTotal are boxed Integers, so they read as
 * null, not 0, until set.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/** 应用模板分组 DO */
@Getter
@Setter
public class PaasTemplateGroupDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String templateGroupCode;
    private String templateGroupName;
    private String templateGroupType;
    private Integer templateGroupOrder;
    private Integer templateTotal;
    private String templateGroupGit;
    private String createUser;
    private String createTime;
    private String lastUpdateUser;
    private String lastUpdateTime;
    private String all;
}
