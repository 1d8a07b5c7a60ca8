/*
 * Carries one plugin run: the batch and task it applies to, an optional new task id, the plugin
 * class name as text, and a ValidateRtnDTO holding validation messages.
 */
package com.lorrevo.allinflow.executor.facade.dto;

/**
 * <p/>
 * <b>功能：</b>插件执行DTO定义<br>
 */
public class PluginExecutorDTO{


    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public ValidateRtnDTO getMessage() {
        return message;
    }

    public void setMessage(ValidateRtnDTO message) {
        this.message = message;
    }

    /**
     * The fields are declared after some of their accessors, which has no effect. newTaskId is
     * separate from taskId, and neither is filled from the other.
     */
    private String batchId;
    private String taskId;
    private String newTaskId;

    
    public String getNewTaskId() {
		return newTaskId;
	}

	
	public void setNewTaskId(String newTaskId) {
		this.newTaskId = newTaskId;
	}

	/**
	 * pluginClass is plain text; nothing in this class loads or checks the class it names.
	 */
	private String pluginClass;

    /**
     * message starts null, unlike the list inside ValidateRtnDTO, so readers must check it before
     * calling methods on it.
     */
    private ValidateRtnDTO message;

	public String getPluginClass() {
		return pluginClass;
	}

	
	public void setPluginClass(String pluginClass) {
		this.pluginClass = pluginClass;
	}
}
