/*
 * Carries four counts, templateNum, batNum, opsNum and pluginNum, as boxed Integers that stay null
 * until set, with no method that sums or computes them.
 */
package com.lorrevo.allinflow.design.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>
 * Description: 模板数量统计实体对象
 * </p>
 */
public class PaasTemplateSummaryDTO extends BaseInfo {
	
	
	/**
	 * Each count is set on its own; templateNum is not derived from the other three.
	 */
	private Integer templateNum;

	private Integer batNum;

	private Integer opsNum;

	private Integer pluginNum;




	public Integer getTemplateNum() {
		return templateNum;
	}

	public void setTemplateNum(Integer templateNum) {
		this.templateNum = templateNum;
	}

	public Integer getBatNum() {
		return batNum;
	}

	public void setBatNum(Integer batNum) {
		this.batNum = batNum;
	}

	public Integer getOpsNum() {
		return opsNum;
	}

	public void setOpsNum(Integer opsNum) {
		this.opsNum = opsNum;
	}

	public Integer getPluginNum() {
		return pluginNum;
	}

	public void setPluginNum(Integer pluginNum) {
		this.pluginNum = pluginNum;
	}
}
