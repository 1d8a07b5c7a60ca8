/*
 * Links one action to an application template, with its group and the script it runs, plus creator
 * and last-updater audit fields kept as strings.
 */
package com.lorrevo.allinflow.design.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/** 应用模板动作 DTO */
@Getter
@Setter
public class PaasTemplateActionDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String appTemplateId;
    private String actionId;
    /**
     * A plain string, so nothing here restricts it to the codes defined in ActionGroup.
     */
    private String actionGroup;
    private String scriptId;
    private String scriptName;
    private String createUser;
    private String createTime;
    private String lastUpdateUser;
    private String lastUpdateTime;
}
