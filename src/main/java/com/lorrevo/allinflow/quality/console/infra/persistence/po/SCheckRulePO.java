/*
 * Holds one check-rule definition: identity and name, owning scheme and group, scope, rule scheme,
 * content, success condition, failure handling, detail generation, error text, validity dates, an
 * order number and audit fields. All of them are stored by plain setters and read by plain getters
 * with no validation, so rule content and conditions are opaque text to this class. It is the
 * entity for SCheckRuleMapper, whose queryMaxOrderBySchemeNo is keyed by the schemeNo this class
 * carries.
 */
package com.lorrevo.allinflow.quality.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * @description: 数据实体类
 **/
public class SCheckRulePO extends BaseInfo{
	private static final long serialVersionUID = 1L;
//规则标识
	private String ruleId;
//规则名称
	private String ruleName;
//方案编号
	private String schemeNo;
//规则分组
	private String ruleGroup;
//规则校验范围
	private String checkScope;
//规则方案
	private String ruleScheme;
//规则内容
	private String ruleContent;
//规则成功条件
	private String ruleSucCondition;
//规则失败处理
	private String ruleFailDeal;
//规则明细生成
	private String ruleGenDtl;
//规则错误说明
	private String ruleErrDesc;
//生效日期
	private String validDate;
//失效日期
	private String invalidDate;
//最新修改时间
	private String lastModifyDate;
//规则顺序
	private Integer ruleOrder;
//登记人
	private String createUser;
//登记时间
	private String createTime;
//最后修改人
	private String lastModifyUser;
//最后修改时间
	private String lastModifyTime;

	private String all;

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

	/**
	 * schemeNo has the same name and type as SCheckSchemePO.schemeNo; nothing here confirms that a
	 * matching scheme exists.
	 */
	public void setSchemeNo (String schemeNo) {
		this.schemeNo = schemeNo;
	}

	public String getSchemeNo () {
		return schemeNo;
	}

	public void setRuleGroup (String ruleGroup) {
		this.ruleGroup = ruleGroup;
	}

	public String getRuleGroup () {
		return ruleGroup;
	}

	public void setCheckScope (String checkScope) {
		this.checkScope = checkScope;
	}

	public String getCheckScope () {
		return checkScope;
	}

	public void setRuleScheme (String ruleScheme) {
		this.ruleScheme = ruleScheme;
	}

	public String getRuleScheme () {
		return ruleScheme;
	}

	public void setRuleContent (String ruleContent) {
		this.ruleContent = ruleContent;
	}

	public String getRuleContent () {
		return ruleContent;
	}

	/**
	 * ruleSucCondition, ruleFailDeal, ruleGenDtl and ruleContent are stored verbatim; none of them
	 * is evaluated in this class.
	 */
	public void setRuleSucCondition (String ruleSucCondition) {
		this.ruleSucCondition = ruleSucCondition;
	}

	public String getRuleSucCondition () {
		return ruleSucCondition;
	}

	public void setRuleFailDeal (String ruleFailDeal) {
		this.ruleFailDeal = ruleFailDeal;
	}

	public String getRuleFailDeal () {
		return ruleFailDeal;
	}

	public void setRuleGenDtl (String ruleGenDtl) {
		this.ruleGenDtl = ruleGenDtl;
	}

	public String getRuleGenDtl () {
		return ruleGenDtl;
	}

	public void setRuleErrDesc (String ruleErrDesc) {
		this.ruleErrDesc = ruleErrDesc;
	}

	public String getRuleErrDesc () {
		return ruleErrDesc;
	}

	/**
	 * validDate and invalidDate are text; nothing here parses either one or checks that validDate
	 * comes before invalidDate.
	 */
	public void setValidDate (String validDate) {
		this.validDate = validDate;
	}

	public String getValidDate () {
		return validDate;
	}

	public void setInvalidDate (String invalidDate) {
		this.invalidDate = invalidDate;
	}

	public String getInvalidDate () {
		return invalidDate;
	}

	/**
	 * lastModifyDate is kept apart from lastModifyTime; setting one never updates the other.
	 */
	public void setLastModifyDate (String lastModifyDate) {
		this.lastModifyDate = lastModifyDate;
	}

	public String getLastModifyDate () {
		return lastModifyDate;
	}

	/**
	 * ruleOrder is a boxed Integer, so a rule can have no order (null), which is different from
	 * order 0; unboxing null throws NullPointerException.
	 */
	public void setRuleOrder (Integer ruleOrder) {
		this.ruleOrder = ruleOrder;
	}

	public Integer getRuleOrder () {
		return ruleOrder;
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
	 * Audit fields change only when their own setters are called; no other setter touches them.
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
