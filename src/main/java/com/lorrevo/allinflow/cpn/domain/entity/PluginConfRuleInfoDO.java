/*
 * Domain object for a component's rule information; besides cpnId it holds only creation and
 * update user and time, as strings.
 */
package com.lorrevo.allinflow.cpn.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 规则信息配置 DO
 */
@Getter
@Setter
public class PluginConfRuleInfoDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String cpnId;
    private String createUser;
    private String createTime;
    private String updateUser;
    private String updateTime;
}
