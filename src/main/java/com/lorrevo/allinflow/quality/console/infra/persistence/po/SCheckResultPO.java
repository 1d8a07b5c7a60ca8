/*
 * Holds one check-result row: serial, scheme and rule identifiers with their names, the rule
 * result text, audit user and time fields, and four extra fields that have no line comments. Every
 * member is a plain field behind a setter and getter that store and return values unchanged.
 * SCheckResultMapper takes this type as the query condition for queryRecentlySerialNoByPage and as
 * the delete condition for deleteByCond.
 */
package com.lorrevo.allinflow.quality.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * @description: 数据实体类
 **/
public class SCheckResultPO extends BaseInfo{
	private static final long serialVersionUID = 1L;
//流水号
	private String serialNo;
//方案编号
	private String schemeNo;
//方案名称
	private String schemeName;
//规则编号
	private String ruleId;
//规则名称
	private String ruleName;
//规则结果
	private String ruleResult;
//登记人
	private String createUser;
//登记时间
	private String createTime;
//最后修改人
	private String lastModifyUser;
//最后修改时间
	private String lastModifyTime;

	/**
	 * failNum is a boxed Integer, so it stays null until set rather than defaulting to 0; unboxing
	 * an unset value throws NullPointerException.
	 */
	private Integer failNum;

	private String refId;

	private String all;

	/**
	 * ruleGroup has the same name and type as the field on SCheckRulePO.
	 */
	private String ruleGroup;

	public void setSerialNo (String serialNo) {
		this.serialNo = serialNo;
	}

	public String getSerialNo () {
		return serialNo;
	}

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

	public void setRuleId (String ruleId) {
		this.ruleId = ruleId;
	}

	public String getRuleId () {
		return ruleId;
	}

	public void setRuleName (String ruleName) {
		this.ruleName = ruleName;
	}

	public String getRuleName () {
		return ruleName;
	}

	public void setRuleResult (String ruleResult) {
		this.ruleResult = ruleResult;
	}

	public String getRuleResult () {
		return ruleResult;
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

	public String getRuleGroup() {
		return ruleGroup;
	}

	public void setRuleGroup(String ruleGroup) {
		this.ruleGroup = ruleGroup;
	}

	/**
	 * The stored value is returned as is; it is not counted from ruleResult or from any other
	 * field.
	 */
	public Integer getFailNum() {
		return failNum;
	}

	public void setFailNum(Integer failNum) {
		this.failNum = failNum;
	}

	public String getRefId() {
		return refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}
}
