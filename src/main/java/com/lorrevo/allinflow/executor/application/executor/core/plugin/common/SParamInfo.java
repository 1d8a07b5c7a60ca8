/*
 * Holds one row of the s_param_info table as a plain bean: a parameter's code, name, value and
 * scope, plus the flow instance, plugin and task it is tied to. SParamInfoDao fills it either
 * column by column or reflectively, and can also use a partly filled instance as a query filter.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.common;

/**
 * 任务参数信息表
 */
public class SParamInfo{
    /**
     * 参数编号
     */
    private String paramCode;
    /**
     * 参数名称
     */
    private String paramName;
    /**
     * 参数值
     */
    private String paramValue;
    /**
     * 参数域(GLOBAL全局<默认>/SUBS运行/TASK任务/PLUGIN插件)
     */
    private String paramScope;
    /**
     * 流程实例编号
     */
    private String subsId;
    /**
     * 插件编号
     */
    private Integer pluginId;
    /**
     * 任务实例编号 taskId
     */
    private String taskId;
    /**
     * 备注
     */
    private String remark;

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }
    public String getParamCode() {
        return paramCode;
    }
    public void setParamName(String paramName) {
        this.paramName = paramName;
    }
    public String getParamName() {
        return paramName;
    }
    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
    public String getParamValue() {
        return paramValue;
    }
    public void setParamScope(String paramScope) {
        this.paramScope = paramScope;
    }
    public String getParamScope() {
        return paramScope;
    }
    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }
    public String getSubsId() {
        return subsId;
    }
    /**
     * Although pluginId is an Integer, SParamInfoDao reads it with getInt, which turns a SQL NULL
     * into 0, so rows without a plugin arrive as 0 rather than null.
     */
    public void setPluginId(Integer pluginId) {
        this.pluginId = pluginId;
    }
    public Integer getPluginId() {
        return pluginId;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getRemark() {
        return remark;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
