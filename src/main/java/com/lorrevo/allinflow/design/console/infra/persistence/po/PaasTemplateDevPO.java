/*
 * Holds the development settings of one app template: a function type with its display name, a
 * category, a page flag, an implementation type, a code template id and name, and the template id
 * they belong to. It extends BaseInfo and only stores and returns these strings through getters
 * and setters, with no validation or derived values.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class PaasTemplateDevPO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String appTemplateId;
    private String fnType1;
    private String fnType1Name;
    private String fnCategory;
    /**
     * havePage is a String rather than a boolean, so no value set is enforced; callers that
     * compare it must agree on its text form and must handle null.
     */
    private String havePage;
    private String fnTypeImpl;
	/**
	 * codeTemplateId and codeTemplateName are set separately, so nothing here keeps the name
	 * matching the id.
	 */
	private String codeTemplateId;
	private String codeTemplateName;

    private String all;


    /**
     * set
     *
     * @param appTemplateId
     */
    public void setAppTemplateId(String appTemplateId) {
        this.appTemplateId = appTemplateId;
    }

    /**
     * get
     *
     * @return String
     */
    public String getAppTemplateId() {
        return this.appTemplateId;
    }

    /**
     * get
     *
     * @return String
     */
    public String getFnType1() {
		// Returns the stored string as is, which is null until setFnType1 has been called.
		return fnType1;
	}

    /**
     * set
     *
     * @param fnType1
     */
	public void setFnType1(String fnType1) {
		this.fnType1 = fnType1;
	}

	public String getFnType1Name() {
		return fnType1Name;
	}

	public void setFnType1Name(String fnType1Name) {
		this.fnType1Name = fnType1Name;
	}

	/**
     * get
     *
     * @return String
     */
	public String getFnCategory() {
		return fnCategory;
	}

    /**
     * set
     *
     * @param fnCategory
     */
	public void setFnCategory(String fnCategory) {
		this.fnCategory = fnCategory;
	}

	/**
     * get
     *
     * @return String
     */
	public String getHavePage() {
		return havePage;
	}

    /**
     * set
     *
     * @param havePage
     */
	public void setHavePage(String havePage) {
		this.havePage = havePage;
	}

	/**
     * get
     *
     * @return String
     */
	public String getFnTypeImpl() {
		return fnTypeImpl;
	}

    /**
     * set
     *
     * @param fnTypeImpl
     */
	public void setFnTypeImpl(String fnTypeImpl) {
		this.fnTypeImpl = fnTypeImpl;
	}

    /**
     *
     * @return String
     */
    public String getAll() {
        return all;
    }

    /**
     *
     * @param all
     */
    public void setAll(String all) {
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
