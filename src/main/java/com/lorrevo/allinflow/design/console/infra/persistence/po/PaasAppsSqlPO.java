/*
 * Holds one SQL script entry for an application: its content along with the order, scene, stage
 * and plugin-configuration values kept beside it. Each field is set and read through plain
 * accessors with no validation.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class PaasAppsSqlPO extends BaseInfo {

	private static final long	serialVersionUID = 1L;

	// 主键ID
	private String              recordKeyid;

	// 应用标识
	private String              appId;

	// 决定执行顺序
	private Integer             executeOrder;

	// 业务场景功能
	private String              jobName;

	// SQL整体内容
	private String              sqlContent;

	// 执行场景
	private String              executeScene;

	// 执行阶段
	private String              executeStage;

	// 数据库执行引擎ID
	private String              pluginConfId;

	public void setRecordKeyid(String recordKeyid) {
		this.recordKeyid = recordKeyid;
	}

	public String getRecordKeyid() {
		return this.recordKeyid;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppId() {
		return this.appId;
	}

	/**
	 * executeOrder is a boxed Integer, so sorting entries by it needs a null-aware comparator, and
	 * nothing stops two entries from sharing the same value.
	 */
	public void setExecuteOrder(Integer executeOrder) {
		this.executeOrder = executeOrder;
	}

	public Integer getExecuteOrder() {
		return this.executeOrder;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getJobName() {
		return this.jobName;
	}

	public void setSqlContent(String sqlContent) {
		this.sqlContent = sqlContent;
	}

	public String getSqlContent() {
		return this.sqlContent;
	}

	/**
	 *   IN_（INSTALL 安装）
	 *   UP_（UPGRADE 升级）
	 *   UN_（UNINSTALL 卸载）
	 *   RO_（ROLLBACK 回滚)
	 */
	public void setExecuteScene(String executeScene) {
		// Stored as given, with no check that the value begins with one of the prefixes listed
		// above.
		this.executeScene = executeScene;
	}

	public String getExecuteScene() {
		return this.executeScene;
	}

	/**
	 *   before_run： 部署之前执行
	 *   run：        部署过程中执行
	 *   after_run：  部署之后执行
	 */
	public String getExecuteStage() {
		return executeStage;
	}

	public void setExecuteStage(String executeStage) {
		// Likewise accepts any string, not only the three stages listed on the getter.
		this.executeStage = executeStage;
	}

	/** mysql、oracle...*/
	public String getPluginConfId() {
		return pluginConfId;
	}

	public void setPluginConfId(String pluginConfId) {
		this.pluginConfId = pluginConfId;
	}
}
