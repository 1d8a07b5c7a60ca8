/*
 * Holds one record linking an app template id to a component id and a subs id with a dependency
 * type. It also carries creator and modifier audit strings and a set of descriptive component,
 * domain and group strings. It extends BaseInfo and adds only private fields with getter and
 * setter pairs, so nothing is computed, validated or converted. Callers may set and read fields in
 * any order, and every field is null until set.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class PaasTemplateComPO extends BaseInfo {

    /**
     * Java serialization reads this constant only if the type is Serializable through its
     * supertype; because it is declared explicitly as 1L, adding fields here does not by itself
     * change the stream identifier.
     */
    private static final long serialVersionUID = 1L;
    private String appTemplateId;
    private String comId;
    private String subsId;
    private String comDependType;
    private String createUser;
    /**
     * Times are held as strings, not date types, so no format is parsed or checked; the getter
     * returns whatever text was last set.
     */
    private String createTime;
    private String lastModifyUser;
    private String lastModifyTime;
    /**
     * The descriptive fields from here down are separate free strings; nothing here ties the
     * domain, group, code, name or feature values to comId or to one another.
     */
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
     * all is read and written only through getAll and setAll; no other method in the class uses
     * it.
     */
    private String all;

    /**
     * set
     *
     * @param appTemplateId
     */
    public void setAppTemplateId(String appTemplateId) {
        // Stores the argument without trimming, null check or length limit, so null and empty
        // strings come back unchanged from the getter.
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
     * set
     *
     * @param comId
     */
    public void setComId(String comId) {
        this.comId = comId;
    }

    /**
     * get
     *
     * @return String
     */
    public String getComId() {
        return this.comId;
    }

    /**
     * set
     *
     * @param subsId
     */
    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    /**
     * get
     *
     * @return String
     */
    public String getSubsId() {
        return this.subsId;
    }

    /**
     * set
     *
     * @param comDependType
     */
    public void setComDependType(String comDependType) {
        // comDependType is a free string with no allowed set of values checked here, so code that
        // maps it to fixed kinds must handle unknown or null values itself.
        this.comDependType = comDependType;
    }

    /**
     * get
     *
     * @return String
     */
    public String getComDependType() {
        return this.comDependType;
    }

    /**
     * set
     *
     * @param createUser
     */
    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * get
     *
     * @return String
     */
    public String getCreateUser() {
        return this.createUser;
    }

    /**
     * set
     *
     * @param createTime
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * get
     *
     * @return String
     */
    public String getCreateTime() {
        return this.createTime;
    }

    /**
     * set
     *
     * @param lastModifyUser
     */
    public void setLastModifyUser(String lastModifyUser) {
        this.lastModifyUser = lastModifyUser;
    }

    /**
     * get
     *
     * @return String
     */
    public String getLastModifyUser() {
        return this.lastModifyUser;
    }

    /**
     * set
     *
     * @param lastModifyTime
     */
    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    /**
     * get
     *
     * @return String
     */
    public String getLastModifyTime() {
        return this.lastModifyTime;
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

	/**
	 * Returns null until setComDomainId has been called, as do the other descriptive getters
	 * below.
	 */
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

	/**
	 * subsName is set separately from subsId, so the two can disagree; nothing here keeps them in
	 * step.
	 */
	public String getSubsName() {
		return subsName;
	}

	public void setSubsName(String subsName) {
		this.subsName = subsName;
	}
}
