/*
 * Holds one link from an application to a related application: the related side's id, code and
 * name, plus an invocation type. All of them are unchecked Strings set and read through plain
 * accessors.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class PaasAppsRelationPO extends BaseInfo {

	private static final long	serialVersionUID = 1L;

	// 子应用标识
	private String              subsId;

	// 从应用标识
	private String              relSubsId;

	// 从应用代码
	private String              relSubsCode;

	// 从应用名称
	private String              relSubsName;

	// 调用类型
	private String              invokeType;

	public void setSubsId(String subsId) {
		this.subsId = subsId;
	}

	public String getSubsId() {
		return this.subsId;
	}

	/**
	 * The related id, code and name are stored separately and never cross-checked, so updating
	 * only one leaves the others as they were.
	 */
	public void setRelSubsId(String relSubsId) {
		this.relSubsId = relSubsId;
	}

	public String getRelSubsId() {
		return this.relSubsId;
	}

	public void setRelSubsCode(String relSubsCode) {
		this.relSubsCode = relSubsCode;
	}

	public String getRelSubsCode() {
		return this.relSubsCode;
	}

	public void setRelSubsName(String relSubsName) {
		this.relSubsName = relSubsName;
	}

	public String getRelSubsName() {
		return this.relSubsName;
	}

	public void setInvokeType(String invokeType) {
		this.invokeType = invokeType;
	}

	public String getInvokeType() {
		return this.invokeType;
	}

	/**
	 * A free string that only its own getter and setter touch.
	 */
	private String all;

	public String getAll() {
		return all;
	}

	public void setAll(String all) {
		this.all = all;
	}

}
