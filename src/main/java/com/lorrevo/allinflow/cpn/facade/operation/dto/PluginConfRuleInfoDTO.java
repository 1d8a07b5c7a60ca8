/*
 * Transfer object for rule information with the same fields as PluginConfRuleInfoDO: the component
 * id plus creation and update user and time.
 */
package com.lorrevo.allinflow.cpn.facade.operation.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 规则信息配置 DTO
 */
@Getter
@Setter
public class PluginConfRuleInfoDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String cpnId;
    private String createUser;
    private String createTime;
    private String updateUser;
    private String updateTime;
}
