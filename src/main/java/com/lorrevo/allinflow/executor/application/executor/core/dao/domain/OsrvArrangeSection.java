/*
 * Plain BaseInfo-derived record of one service arrangement section: id, type, description,
 * application and service ids, order, content and a mnemonic id. Each field has its own getter and
 * setter with no further logic.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * 服务整编段描述对象
 *
 */
public class OsrvArrangeSection extends BaseInfo {
	/** 版本 **/
	private static final long serialVersionUID = 1L;

	/**
	 * Holds the section identifier, which stays null until setSectionId is called.
	 */
	private String sectionId;
	/** 段类型 **/
	private String sectionType;
	/** 段描述 **/
	private String sectionDesc;
	/** 应用ID **/
	private String appId;
	/** 服务ID **/
	private String srvModelId;
	/** 段顺序 **/
	private Integer sectionOrder;
	/** 段内容 **/
	private String sectionContent;
	/** 助记符 **/
	private String sectionAbvId;

	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}

	public String getSectionId() {
		return sectionId;
	}

	public void setSectionType(String sectionType) {
		this.sectionType = sectionType;
	}

	public String getSectionType() {
		return sectionType;
	}

	public void setSectionDesc(String sectionDesc) {
		this.sectionDesc = sectionDesc;
	}

	public String getSectionDesc() {
		return sectionDesc;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppId() {
		return appId;
	}

	public void setSrvModelId(String srvModelId) {
		this.srvModelId = srvModelId;
	}

	public String getSrvModelId() {
		return srvModelId;
	}

	/**
	 * sectionOrder is an Integer, so it can be null, and comparing two orders needs equals or
	 * intValue rather than ==, which compares references.
	 */
	public void setSectionOrder(Integer sectionOrder) {
		this.sectionOrder = sectionOrder;
	}

	public Integer getSectionOrder() {
		return sectionOrder;
	}

	public void setSectionContent(String sectionContent) {
		this.sectionContent = sectionContent;
	}

	public String getSectionContent() {
		return sectionContent;
	}

	public void setSectionAbvId(String sectionAbvId) {
		this.sectionAbvId = sectionAbvId;
	}

	public String getSectionAbvId() {
		return sectionAbvId;
	}
}
