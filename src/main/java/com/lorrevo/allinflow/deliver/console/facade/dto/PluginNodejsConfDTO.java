/*
 * Holds a nodejs build step's settings under pluginConfId. The npm build command and the node
 * version are both marked required with @Describe, and the module field is unmarked. All values
 * pass through the accessors unchanged.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>nodejs插件配置-数据传输对象</p>
 */
public class PluginNodejsConfDTO extends BaseInfo {
    private static final long serialVersionUID = 1L;

    /**
     * 插件配置项ID
     */
    private String pluginConfId;
    /**
     * nodejs编译参数
     */
    @Describe(value = "nodejs编译命令", required = true)
    private String npmCompiler;
    /**
     * nodejs编译版本
     */
    @Describe(value = "nodejs版本", required = true)
    private String nodejsVersion;
    /**
     * nodejs编译模块
     */
    private String module;
    private String all;

    public void setPluginConfId(String pluginConfId) {
        this.pluginConfId = pluginConfId;
    }

    public String getPluginConfId() {
        return pluginConfId;
    }

    public void setNpmCompiler(String npmCompiler) {
        this.npmCompiler = npmCompiler;
    }

    public String getNpmCompiler() {
        return npmCompiler;
    }

    /**
     * The version is free text with no form check, so values such as 16 or v16.20 are stored
     * exactly as typed.
     */
    public void setNodejsVersion(String nodejsVersion) {
        this.nodejsVersion = nodejsVersion;
    }

    public String getNodejsVersion() {
        return nodejsVersion;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getModule() {
        return module;
    }
    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }
}
