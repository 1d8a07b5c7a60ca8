/*
 * Pairs a pluginConfId with a sysupdAction and an Integer confSort, which stays null until set
 * because it is boxed; Lombok adds accessors.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * 发版插件配置 DTO
 */
@Getter
@Setter
public class PluginSysupdConfDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String pluginConfId;
    private Integer confSort;
    private String sysupdAction;
    private String all;
}
