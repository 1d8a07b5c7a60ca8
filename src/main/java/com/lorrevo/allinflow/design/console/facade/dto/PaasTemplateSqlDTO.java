/*
 * Holds one SQL script step tied to an application template: its record key, template id, run
 * order, job name, script text, and the scene and stage it belongs to. Methods only get and set
 * fields, so no ordering, parsing or execution happens in this class.
 */
package com.lorrevo.allinflow.design.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>
 * Description: 存储SQL执行脚本实体对象
 * </p>
 */
public class PaasTemplateSqlDTO extends BaseInfo {
	
	private static final long serialVersionUID = 1L;
	
	

	private String recordKeyid;

	private String appTemplateId;

	/**
	 * executeOrder is a boxed Integer that can be null, and sorting steps by it in natural order
	 * then throws, so code that orders steps must place null entries itself.
	 */
	private Integer executeOrder;

	private String jobName;

	/**
	 * sqlContent is kept as given; nothing here splits, escapes or validates it.
	 */
	private String sqlContent;

	private String executeScene;

	private String executeStage;

	public void setRecordKeyid(String recordKeyid){
		this.recordKeyid = recordKeyid;
	}

	public String getRecordKeyid(){
		return recordKeyid;
	}
	public void setAppTemplateId(String appTemplateId){
		this.appTemplateId = appTemplateId;
	}

	public String getAppTemplateId(){
		return appTemplateId;
	}
	public void setExecuteOrder(Integer executeOrder){
		this.executeOrder = executeOrder;
	}

	public Integer getExecuteOrder(){
		return executeOrder;
	}
	public void setJobName(String jobName){
		this.jobName = jobName;
	}

	public String getJobName(){
		return jobName;
	}
	public void setSqlContent(String sqlContent){
		this.sqlContent = sqlContent;
	}

	public String getSqlContent(){
		return sqlContent;
	}
	public void setExecuteScene(String executeScene){
		this.executeScene = executeScene;
	}

	public String getExecuteScene(){
		return executeScene;
	}

	public String getExecuteStage() {
		return executeStage;
	}

	public void setExecuteStage(String executeStage) {
		this.executeStage = executeStage;
	}
}
