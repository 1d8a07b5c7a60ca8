/*
 * Holds two string Maven settings plus all, keyed by pluginConfId, with only Lombok-generated
 * accessors and no validation.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * maven插件配置 DO
 */
@Getter
@Setter
public class PluginMavenConfDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String pluginConfId;
    private String mavenCompiler;
    private String mavenSettings;
    private String all;
}
