/*
 * Holds one check-scheme row: scheme number and name, check scope, description, and audit user and
 * time fields, each behind a setter and getter that store values unchanged. schemeNo is the same
 * field that SCheckRulePO and SCheckResultPO carry. SCheckSchemeMapper is parameterized with this
 * type.
 */
package com.lorrevo.allinflow.quality.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * @description: 数据实体类
 **/
public class SCheckSchemePO extends BaseInfo{
	private static final long serialVersionUID = 1L;
//方案编号
	private String schemeNo;
//方案名称
	private String schemeName;
//校验范围
	private String checkScope;
//方案说明
	private String schemeDesc;
//登记人
	private String createUser;
//登记时间
	private String createTime;
//最后修改人
	private String lastModifyUser;
//最后修改时间
	private String lastModifyTime;

	private String all;

	public void setSchemeNo (String schemeNo) {
		this.schemeNo = schemeNo;
	}

	public String getSchemeNo () {
		return schemeNo;
	}

	public void setSchemeName (String schemeName) {
		this.schemeName = schemeName;
	}

	public String getSchemeName () {
		return schemeName;
	}

	/**
	 * checkScope is free text here and also appears on SCheckRulePO; no relation between the two
	 * is enforced.
	 */
	public void setCheckScope (String checkScope) {
		this.checkScope = checkScope;
	}

	public String getCheckScope () {
		return checkScope;
	}

	public void setSchemeDesc (String schemeDesc) {
		this.schemeDesc = schemeDesc;
	}

	public String getSchemeDesc () {
		return schemeDesc;
	}

	public void setCreateUser (String createUser) {
		this.createUser = createUser;
	}

	public String getCreateUser () {
		return createUser;
	}

	public void setCreateTime (String createTime) {
		this.createTime = createTime;
	}

	public String getCreateTime () {
		return createTime;
	}

	public void setLastModifyUser (String lastModifyUser) {
		this.lastModifyUser = lastModifyUser;
	}

	public String getLastModifyUser () {
		return lastModifyUser;
	}

	/**
	 * lastModifyUser and lastModifyTime change only when their own setters are called; the other
	 * setters leave them as they were.
	 */
	public void setLastModifyTime (String lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}

	public String getLastModifyTime () {
		return lastModifyTime;
	}

	public String getAll() {
		return all;
	}

	public void setAll(String all) {
		this.all = all;
	}
}
