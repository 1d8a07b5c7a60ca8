/*
 * Holds a shell step: the script text plus the pluginId and taskId it belongs to. Unlike the other
 * plugin beans, it has no pluginConfId and no @Describe marks, and pluginId is an Integer while
 * taskId is a String.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>shell插件配置-数据传输对象</p>
 */
public class PluginShellConfDTO extends BaseInfo {
    private static final long serialVersionUID = 1L;

    /**
     * 插件ID
     */
    private Integer pluginId;
    /**
     * 任务ID
     */
    private String taskId;
    /**
     * shell脚本内容
     */
    private String shellContent;
    private String all;

    /**
     * Boxed Integer, so null is allowed. Unboxing an unset value to int throws
     * NullPointerException.
     */
    public void setPluginId(Integer pluginId) {
        this.pluginId = pluginId;
    }

    public Integer getPluginId() {
        return pluginId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * Stores the script body verbatim, with no trimming or checking.
     */
    public void setShellContent(String shellContent) {
        this.shellContent = shellContent;
    }

    public String getShellContent() {
        return shellContent;
    }
    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }
}
