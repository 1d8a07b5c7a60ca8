/*
 * Describes one template group: its code, name, type, display order, template count and repository
 * location, plus who created and last updated it and when. Every method reads or writes a single
 * field with no validation or derivation. templateGroupOrder and templateTotal are boxed Integers,
 * so they stay null until set, and unboxing them into an int while still null throws a
 * NullPointerException.
 */
package com.lorrevo.allinflow.design.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>
 * Description: 模板分组信息表实体对象
 * </p>
 */
public class PaasTemplateGroupDTO extends BaseInfo {
	
	private static final long serialVersionUID = 1L;
	
	

	private String templateGroupCode;

	private String templateGroupName;

	private String templateGroupType;

	/**
	 * A group's place in display order is only stored here; nothing in this class sorts groups or
	 * checks that orders are unique.
	 */
	private Integer templateGroupOrder;

	/**
	 * templateTotal is only stored; nothing here counts templates or keeps it in step with any
	 * list.
	 */
	private Integer templateTotal;

	private String templateGroupGit;

	private String createUser;

	/**
	 * Times are Strings, so no parsing or time-zone conversion happens in this class.
	 */
	private String createTime;

	private String lastUpdateUser;

	private String lastUpdateTime;

	private String all;

	public void setTemplateGroupCode(String templateGroupCode){
		this.templateGroupCode = templateGroupCode;
	}

	public String getTemplateGroupCode(){
		return templateGroupCode;
	}
	public void setTemplateGroupName(String templateGroupName){
		this.templateGroupName = templateGroupName;
	}

	public String getTemplateGroupName(){
		return templateGroupName;
	}
	public void setTemplateGroupType(String templateGroupType){
		this.templateGroupType = templateGroupType;
	}

	public String getTemplateGroupType(){
		return templateGroupType;
	}
	public void setTemplateGroupOrder(Integer templateGroupOrder){
		this.templateGroupOrder = templateGroupOrder;
	}

	public Integer getTemplateGroupOrder(){
		return templateGroupOrder;
	}
	public void setTemplateTotal(Integer templateTotal){
		this.templateTotal = templateTotal;
	}

	public Integer getTemplateTotal(){
		return templateTotal;
	}
	public void setTemplateGroupGit(String templateGroupGit){
		this.templateGroupGit = templateGroupGit;
	}

	public String getTemplateGroupGit(){
		return templateGroupGit;
	}
	public void setCreateUser(String createUser){
		this.createUser = createUser;
	}

	public String getCreateUser(){
		return createUser;
	}
	public void setCreateTime(String createTime){
		this.createTime = createTime;
	}

	public String getCreateTime(){
		return createTime;
	}
	public void setLastUpdateUser(String lastUpdateUser){
		this.lastUpdateUser = lastUpdateUser;
	}

	public String getLastUpdateUser(){
		return lastUpdateUser;
	}
	public void setLastUpdateTime(String lastUpdateTime){
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getLastUpdateTime(){
		return lastUpdateTime;
	}

	public String getAll(){
		return all;
	}

	public void setAll(String all){
		this.all = all;
	}
}
