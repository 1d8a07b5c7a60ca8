/*
 * Holds a wait step's main settings under pluginConfId: how often to check, the longest time to
 * wait, and a description. The two numbers are boxed Integers with no stated unit and no range
 * check, so zero, negative or null values reach callers unchanged.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>wt等待插件明细-数据传输对象</p>
 */
public class PluginWtConfDTO extends BaseInfo {
    private static final long serialVersionUID = 1L;

    /**
     * 插件配置项ID
     */
    private String pluginConfId;
    /**
     * 检查间隔
     */
    private Integer checkInteval;
    /**
     * 最大等待时间
     */
    private Integer maxWaitTime;
    /**
     * 等待说明
     */
    private String waitDesc;
    private String all;

    public void setPluginConfId(String pluginConfId) {
        this.pluginConfId = pluginConfId;
    }

    public String getPluginConfId() {
        return pluginConfId;
    }

    /**
     * The accessor names keep the spelling checkInteval. Renaming them would change the bean
     * property name seen by anything that maps this class by property name.
     */
    public void setCheckInteval(Integer checkInteval) {
        this.checkInteval = checkInteval;
    }

    public Integer getCheckInteval() {
        return checkInteval;
    }

    /**
     * Stored without comparing it to the check interval, so a maximum wait shorter than one
     * interval is accepted.
     */
    public void setMaxWaitTime(Integer maxWaitTime) {
        this.maxWaitTime = maxWaitTime;
    }

    public Integer getMaxWaitTime() {
        return maxWaitTime;
    }

    public void setWaitDesc(String waitDesc) {
        this.waitDesc = waitDesc;
    }

    public String getWaitDesc() {
        return waitDesc;
    }
    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }
}
