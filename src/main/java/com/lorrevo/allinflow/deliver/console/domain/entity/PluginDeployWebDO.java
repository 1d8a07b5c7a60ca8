/*
 * Three string settings plus all, keyed by pluginConfId like the other plugin configuration beans,
 * with Lombok accessors only.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * Web前端部署插件配置 DO
 */
@Getter
@Setter
public class PluginDeployWebDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String pluginConfId;
    private String deployPath;
    private String deploySrc;
    private String all;
}
