/*
 * Holds one configuration entry for an environment, its code, name, value, description and group
 * with group description, plus a tool id and two extra text values, each behind a plain getter and
 * setter. No accessor checks, trims or converts its value, so an entry's value is stored exactly
 * as given, including null.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class PaasEnvParamPO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    /**
     * 配置编码
     **/
	private String paramCode;
    /**
     * 环境ID
     **/
	private String envId;
    /**
     * 配置名
     **/
	private String paramName;
    /**
     * 配置值
     **/
	private String paramValue;
    /**
     * 配置描述
     **/
	private String paramDesc;
    /**
     * 配置分组
     **/
	private String paramGroup;
    /**
     * 配置分组描述
     **/
	private String paramGroupDesc;

	private String toolId;

	private String all;

	/**
	 * Kept apart from paramCode: setting one never changes the other, and this class does no
	 * matching with either.
	 */
	private String paramCodeLike;

	public void setParamCode(String paramCode) {
		this.paramCode = paramCode;
	}

	public String getParamCode() {
		return this.paramCode;
	}

	public void setEnvId(String envId) {
		this.envId = envId;
	}

	public String getEnvId() {
		return this.envId;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getParamName() {
		return this.paramName;
	}

	/**
	 * The value is always text; a numeric or boolean setting arrives as its string form, such as
	 * "30" or "true", and must be parsed by whoever reads it.
	 */
	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	public String getParamValue() {
		return this.paramValue;
	}

	public void setParamDesc(String paramDesc) {
		this.paramDesc = paramDesc;
	}

	public String getParamDesc() {
		return this.paramDesc;
	}

	public void setParamGroup(String paramGroup) {
		this.paramGroup = paramGroup;
	}

	public String getParamGroup() {
		return this.paramGroup;
	}

	public void setParamGroupDesc(String paramGroupDesc) {
		this.paramGroupDesc = paramGroupDesc;
	}

	public String getParamGroupDesc() {
		return this.paramGroupDesc;
	}

	public String getAll() {
		return all;
	}

	public void setAll(String all) {
		this.all = all;
	}

	public String getParamCodeLike() {
		return paramCodeLike;
	}

	public void setParamCodeLike(String paramCodeLike) {
		this.paramCodeLike = paramCodeLike;
	}

	public String getToolId() {
		return toolId;
	}

	public void setToolId(String toolId) {
		this.toolId = toolId;
	}
}
