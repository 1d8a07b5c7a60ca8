/*
 * Holds one operations template record, its id, code, name, order and git address, together with
 * who created and last changed it and when, plus one extra text value. All members are plain
 * getter and setter pairs; no timestamps or users are filled in automatically, so the caller must
 * set them on each change.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class PaasOpsTemplatePO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    /**
     * 模板ID
     **/
	private String opsTemplateId;
    /**
     * 模板编码
     **/
	private String opsTemplateCode;
    /**
     * 模板名称
     **/
	private String opsTemplateName;
    /**
     * 排序
     **/
	private Integer opsTemplateOrder;
    /**
     * 运维git地址
     **/
	private String opsGitUrl;
    /**
     * 创建人
     **/
	private String createUser;
    /**
     * 创建时间
     **/
	private String createTime;
    /**
     * 最近修改人
     **/
	private String lastUpdateUser;
    /**
     * 最近一次修改时间
     **/
	private String lastUpdateTime;

	private String all;

	public void setOpsTemplateId(String opsTemplateId) {
		this.opsTemplateId = opsTemplateId;
	}

	public String getOpsTemplateId() {
		return this.opsTemplateId;
	}

	public void setOpsTemplateCode(String opsTemplateCode) {
		this.opsTemplateCode = opsTemplateCode;
	}

	public String getOpsTemplateCode() {
		return this.opsTemplateCode;
	}

	public void setOpsTemplateName(String opsTemplateName) {
		this.opsTemplateName = opsTemplateName;
	}

	public String getOpsTemplateName() {
		return this.opsTemplateName;
	}

	/**
	 * Boxed Integer, so the order is null until set; unboxing it without a check throws
	 * NullPointerException.
	 */
	public void setOpsTemplateOrder(Integer opsTemplateOrder) {
		this.opsTemplateOrder = opsTemplateOrder;
	}

	public Integer getOpsTemplateOrder() {
		return this.opsTemplateOrder;
	}

	/**
	 * The address is stored as given, with no check that it is a well-formed URL.
	 */
	public void setOpsGitUrl(String opsGitUrl) {
		this.opsGitUrl = opsGitUrl;
	}

	public String getOpsGitUrl() {
		return this.opsGitUrl;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getCreateUser() {
		return this.createUser;
	}

	/**
	 * Times are text; the setter stores what it gets, so the format is whatever the caller
	 * supplies.
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreateTime() {
		return this.createTime;
	}

	public void setLastUpdateUser(String lastUpdateUser) {
		this.lastUpdateUser = lastUpdateUser;
	}

	public String getLastUpdateUser() {
		return this.lastUpdateUser;
	}

	/**
	 * Not updated by any other setter here; changing a field does not touch this time or
	 * lastUpdateUser.
	 */
	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getLastUpdateTime() {
		return this.lastUpdateTime;
	}

	public String getAll() {
		return all;
	}

	public void setAll(String all) {
		this.all = all;
	}
}
