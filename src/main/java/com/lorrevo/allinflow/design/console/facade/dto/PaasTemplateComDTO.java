/*
 * Carries one link between an application template and a component, with the component's domain,
 * group, code, name, full name, org code and feature code, plus the subsystem's id and name,
 * copied in beside the link. Every field is a plain String with a getter and setter that only read
 * or write it, so no method checks, converts or derives a value, and any field left unset stays
 * null. Serialization comes from extending BaseInfo, and the fixed serialVersionUID decides stream
 * compatibility instead of a value computed from the class shape.
 */
package com.lorrevo.allinflow.design.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>
 * Description: 模板组件实体对象
 * </p>
 */
public class PaasTemplateComDTO extends BaseInfo {
	
	private static final long serialVersionUID = 1L;
	
	

	/**
	 * appTemplateId and comId are the two ends of the link this object carries; the comDomain,
	 * comGroup and com fields below describe the comId side.
	 */
	private String appTemplateId;

	private String comId;

	/**
	 * subsId and subsName are set independently, so nothing here keeps the name in step with the
	 * id.
	 */
	private String subsId;

	/**
	 * comDependType accepts any string; nothing in this class limits it to a fixed set of values.
	 */
	private String comDependType;

	/**
	 * Creation and modification times are held as Strings, so no date parsing or time-zone
	 * handling happens here; the format is whatever the filling code wrote.
	 */
	private String createUser;

	private String createTime;

	private String lastModifyUser;

	private String lastModifyTime;

	private String comDomainId;

	private String comDomainName;

	private String comGroupId;

	private String comGroupName;

	private String comCode;

	private String comName;

	private String comFullName;

	private String comOrgCode;

	private String comFeatureCode;

	private String subsName;

	/**
	 * all has no logic attached in this class; its accessors only pass the value through.
	 */
	private String all;

	public void setAppTemplateId(String appTemplateId){
		this.appTemplateId = appTemplateId;
	}

	public String getAppTemplateId(){
		return appTemplateId;
	}
	public void setComId(String comId){
		this.comId = comId;
	}

	public String getComId(){
		return comId;
	}
	public void setSubsId(String subsId){
		this.subsId = subsId;
	}

	public String getSubsId(){
		return subsId;
	}
	public void setComDependType(String comDependType){
		this.comDependType = comDependType;
	}

	public String getComDependType(){
		return comDependType;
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
	public void setLastModifyUser(String lastModifyUser){
		this.lastModifyUser = lastModifyUser;
	}

	public String getLastModifyUser(){
		return lastModifyUser;
	}
	public void setLastModifyTime(String lastModifyTime){
		this.lastModifyTime = lastModifyTime;
	}

	public String getLastModifyTime(){
		return lastModifyTime;
	}

	public String getAll(){
		return all;
	}

	public void setAll(String all){
		this.all = all;
	}

    public String getComDomainId() {
        return comDomainId;
    }

    public void setComDomainId(String comDomainId) {
        this.comDomainId = comDomainId;
    }

    public String getComDomainName() {
        return comDomainName;
    }

    public void setComDomainName(String comDomainName) {
        this.comDomainName = comDomainName;
    }

    public String getComGroupId() {
        return comGroupId;
    }

    public void setComGroupId(String comGroupId) {
        this.comGroupId = comGroupId;
    }

    public String getComGroupName() {
        return comGroupName;
    }

    public void setComGroupName(String comGroupName) {
        this.comGroupName = comGroupName;
    }

    public String getComCode() {
        return comCode;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getComFullName() {
        return comFullName;
    }

    public void setComFullName(String comFullName) {
        this.comFullName = comFullName;
    }

    public String getComOrgCode() {
        return comOrgCode;
    }

    public void setComOrgCode(String comOrgCode) {
        this.comOrgCode = comOrgCode;
    }

    public String getComFeatureCode() {
        return comFeatureCode;
    }

    public void setComFeatureCode(String comFeatureCode) {
        this.comFeatureCode = comFeatureCode;
    }

    public String getSubsName() {
        return subsName;
    }

    public void setSubsName(String subsName) {
        this.subsName = subsName;
    }
}
