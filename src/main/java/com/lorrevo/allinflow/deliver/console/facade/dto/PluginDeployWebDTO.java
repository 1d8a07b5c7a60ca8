/*
 * Holds deployPath, deploySrc and an all string for one pluginConfId as unchecked strings, with
 * Lombok-generated accessors.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * Web前端部署插件配置 DTO
 */
@Getter
@Setter
public class PluginDeployWebDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String pluginConfId;
    private String deployPath;
    private String deploySrc;
    private String all;
}
