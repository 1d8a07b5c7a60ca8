/*
 * Holds a mysql step's configuration, linked by pluginConfId. It has one flag-like field,
 * initData, which @Describe marks as required.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>mysql插件配置-数据传输对象</p>
 */
public class PluginMysqlConfDTO extends BaseInfo {
    private static final long serialVersionUID = 1L;

    /**
     * 插件配置项ID
     */
    private String pluginConfId;
    /**
     * 是否强制覆盖数据库
     */
    @Describe(value = "是否强制覆盖数据库", required = true)
    private String initData;
    private String all;

    public void setPluginConfId(String pluginConfId) {
        this.pluginConfId = pluginConfId;
    }

    public String getPluginConfId() {
        return pluginConfId;
    }

    /**
     * initData is a String, not a boolean, so whoever reads it decides which spellings count as
     * yes or no. The setter takes any text.
     */
    public void setInitData(String initData) {
        this.initData = initData;
    }

    public String getInitData() {
        return initData;
    }
    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }
}
