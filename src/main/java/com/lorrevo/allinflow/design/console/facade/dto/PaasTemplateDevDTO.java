/*
 * Holds the pairing of an application template's function type, with its name, category, page flag
 * and implementation, and a code-generation template's id and name. Fields are plain Strings
 * behind getters and setters with no checks. The one exception to one setter per field is fnType1,
 * which two setters write.
 */
package com.lorrevo.allinflow.design.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>
 * Description: 模板功能与代码生成模板关系实体对象
 * </p>
 */
public class PaasTemplateDevDTO extends BaseInfo {
	
	private static final long serialVersionUID = 1L;
	
	

	private String appTemplateId;

	private String fnType1;

	private String fnType1Name;

	private String fnCategory;

	/**
	 * havePage is a String, not a boolean, so how a yes or no is spelled is left to the code that
	 * fills it.
	 */
	private String havePage;

	private String fnTypeImpl;

	private String all;

	private String codeTemplateId;

	private String codeTemplateName;

	public void setAppTemplateId(String appTemplateId){
		this.appTemplateId = appTemplateId;
	}

	public String getAppTemplateId(){
		return appTemplateId;
	}
	/**
	 * Writes the same fnType1 field as setFnType1, so whichever of the two runs last wins and
	 * getFnType1 returns that value; there is no devTypeCode field or getter.
	 */
	public void setDevTypeCode(String fnType1){
		this.fnType1 = fnType1;
	}

	public String getFnType1(){
		return fnType1;
	}

	public void setFnType1(String fnType1){
		this.fnType1 = fnType1;
	}

	public String getFnType1Name(){
		return fnType1Name;
	}

	public void setFnType1Name(String fnType1Name){
		this.fnType1Name = fnType1Name;
	}

	public String getFnCategory(){
		return fnCategory;
	}

	public void setFnCategory(String fnCategory){
		this.fnCategory = fnCategory;
	}

	public String getHavePage(){
		return havePage;
	}

	public void setHavePage(String havePage){
		this.havePage = havePage;
	}

	public String getFnTypeImpl(){
		return fnTypeImpl;
	}

	public void setFnTypeImpl(String fnTypeImpl){
		this.fnTypeImpl = fnTypeImpl;
	}

	public String getAll(){
		return all;
	}

	public void setAll(String all){
		this.all = all;
	}

	public String getCodeTemplateId() {
		return codeTemplateId;
	}

	public void setCodeTemplateId(String codeTemplateId) {
		this.codeTemplateId = codeTemplateId;
	}

	public String getCodeTemplateName() {
		return codeTemplateName;
	}

	public void setCodeTemplateName(String codeTemplateName) {
		this.codeTemplateName = codeTemplateName;
	}
}
