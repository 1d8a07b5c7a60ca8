/*
 * Carries one plugin action log record: batch serial number, plugin id and name, action name,
 * result and detail, task id and name, record time and a free text all field. Values are stored
 * and returned through plain accessors with no checks, so null, empty or duplicate values pass
 * through unchanged, and no field depends on another.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * 插件历史日志
 */
public class PluginHistLogDTO extends BaseInfo {

	/**
	 * Kept at 1 so serialized instances stay compatible while the field set changes only in
	 * compatible ways.
	 */
	private static final long serialVersionUID = 1L;

	/** 批量流水编号 **/
	private String batchSn;

	/**插件 id **/
	private Integer pluginId;

	/**插件名称 **/
	private String pluginName;

	/**行为名称 **/
	private String actionName;

	/**行为结果 **/
	private String actionResult;

	/**行为详情信息 **/
	private String actionDetailInfo;

	/**	 任务 id**/
	private String taskId;

	/**任务名称 **/
	private String taskName;

	/**记录时间 **/
	private String recordTime;

	/**全部信息 **/
	private String all;


	public void setBatchSn(String batchSn) {
		this.batchSn = batchSn;
	}

	public String getBatchSn() {
		return batchSn;
	}

	/**
	 * A boxed Integer, so an unset plugin id stays null instead of defaulting to 0.
	 */
	public void setPluginId(Integer pluginId) {
		this.pluginId = pluginId;
	}

	public Integer getPluginId() {
		return pluginId;
	}

	public void setPluginName(String pluginName) {
		this.pluginName = pluginName;
	}

	public String getPluginName() {
		return pluginName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public String getActionName() {
		return actionName;
	}

	public void setActionResult(String actionResult) {
		this.actionResult = actionResult;
	}

	public String getActionResult() {
		return actionResult;
	}

	public void setActionDetailInfo(String actionDetailInfo) {
		this.actionDetailInfo = actionDetailInfo;
	}

	public String getActionDetailInfo() {
		return actionDetailInfo;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public String getTaskName() {
		return taskName;
	}

	/**
	 * Stored as text and never parsed, so whatever time format the caller supplies is kept as is.
	 */
	public void setRecordTime(String recordTime) {
		this.recordTime = recordTime;
	}

	public String getRecordTime() {
		return recordTime;
	}

	/**
	 * Held on its own; nothing here builds it from the other fields.
	 */
	public String getAll() { return all; }

	public void setAll(String all) { this.all = all; }
}
