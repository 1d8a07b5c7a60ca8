/*
 * String settings keyed by pluginConfId with Lombok accessors; module shares its name and type
 * with PluginDeployJavaDO.module, and nodejsVersion is free text.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * nodejs插件配置 DO
 */
@Getter
@Setter
public class PluginNodejsConfDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String pluginConfId;
    private String npmCompiler;
    private String nodejsVersion;
    private String module;
    private String all;
}
