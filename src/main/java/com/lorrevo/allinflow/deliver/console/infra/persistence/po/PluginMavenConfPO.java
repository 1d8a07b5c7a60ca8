/*
 * Holds compiler and settings values tied to a pluginConfId, plus an all field, all as Strings
 * with Lombok accessors.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/**
 * maven插件配置 PO
 */
@Getter
@Setter
public class PluginMavenConfPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String pluginConfId;
    private String mavenCompiler;
    private String mavenSettings;
    private String all;
}
