/*
 * Holds a maven build step's settings under pluginConfId. Only mavenCompiler carries @Describe
 * with required = true, which leaves mavenSettings as the unmarked field, and no setter checks
 * either value.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>maven插件配置-数据传输对象</p>
 */
public class PluginMavenConfDTO extends BaseInfo {
    private static final long serialVersionUID = 1L;

    /**
     * 插件配置项ID
     */
    private String pluginConfId;
    /**
     * maven编译参数
     */
    @Describe(value = "maven编译命令", required = true)
    private String mavenCompiler;
    /**
     * maven settings配置
     */
    private String mavenSettings;
    /**
     * Extra string field named all, passed through its accessors unchanged.
     */
    private String all;

    public void setPluginConfId(String pluginConfId) {
        this.pluginConfId = pluginConfId;
    }

    public String getPluginConfId() {
        return pluginConfId;
    }

    public void setMavenCompiler(String mavenCompiler) {
        this.mavenCompiler = mavenCompiler;
    }

    public String getMavenCompiler() {
        return mavenCompiler;
    }

    /**
     * Stores the maven settings text unchanged. Null is accepted like any other value.
     */
    public void setMavenSettings(String mavenSettings) {
        this.mavenSettings = mavenSettings;
    }

    public String getMavenSettings() {
        return mavenSettings;
    }
    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }
}
