/*
 * Plain mutable bean carrying one row of flow configuration variable data between
 * FlowConfVariableDao and its callers; every field is set and read through a plain getter or
 * setter with no validation or defaulting.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.common;

public class FlowConfVariable {
    /* 参数编号 */
    private String paramCode;
    /* 参数名称 */
    private String paramName;
    /* 变量值 */
    private String paramValue;
    /* 作用域 */
    private String paramScope;
    /* 子系统编号 */
    private String subsId;
    /* 组件编号 */
    private Integer pluginId;
    /* 任务编号 */
    private String taskId;
    /* 备注信息 */
    private String remark;

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public String getParamCode() {
        return this.paramCode;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamName() {
        return this.paramName;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public String getParamValue() {
        return this.paramValue;
    }

    public void setParamScope(String paramScope) {
        this.paramScope = paramScope;
    }

    public String getParamScope() {
        return this.paramScope;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getSubsId() {
        return this.subsId;
    }

    /**
     * pluginId is a boxed Integer and can be null here, but the hand-written mappings in
     * FlowConfVariableDao fill it with ResultSet.getInt, which yields 0 for a SQL NULL column.
     */
    public void setPluginId(Integer pluginId) {
        this.pluginId = pluginId;
    }

    public Integer getPluginId() {
        return this.pluginId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return this.remark;
    }

    /**
     * FlowConfVariableDao fills taskId from the task_id column.
     */
    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
