/*
 * Holds one app template record: name, usage mode, permission level, four architecture type codes
 * with their display names, git url, version, app classification strings, template group code and
 * audit strings. It also holds an app id, code and name, a list of app types and a reference
 * count. It extends BaseInfo and adds only fields with getter and setter pairs. Nothing is
 * validated, defaulted or derived, so each display name is independent of its code. appTypes is
 * held by reference, and refNum is a boxed Integer that may be null.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.List;

public class PaasTemplateInfoPO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String appTemplateId;
    private String appTemplateName;
    private String appTemplateUsageMode;
    private String permissionLevel;
    /**
     * archType, fArchType, dArchType and mArchType are four separate codes; each has its own name
     * field further down that is set on its own, never looked up from the code here.
     */
    private String archType;
    private String fArchType;
    private String dArchType;
    private String mArchType;
    private String createUser;
    private String createTime;
    private String updateUser;
    private String updateTime;
    private String appTemplateGitUrl;
    private String appType;
    private String appTemplateVersion;
    private String moduleCode;
    private String appAdminType;
    private String appCategory;
    private String appLayer;
    /**
     * templateGroupCode is a plain string, and nothing checks that a matching group exists.
     */
    private String templateGroupCode;
    private String appTemplateType;

    private String all;
    /**
     * appId, appCode and appName are kept beside the template fields, and nothing here ties them
     * to appTemplateId.
     */
    private String appId;
    private String appCode;
    private String appName;
    /**
     * The class keeps the same list object it was given, so changes made through the caller's
     * reference show up here, and the reverse is also true.
     */
    private List<String> appTypes;
    /**
     * This is boxed so that an unknown count can be null; unboxing it without a check throws
     * NullPointerException.
     */
    private Integer refNum;
    private String archTypeName;
    private String fArchTypeName;
    private String dArchTypeName;
    private String mArchTypeName;



    /**
     * appType is a single string kept apart from the appTypes list; setting one does not change
     * the other.
     */
    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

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
     * set
     *
     * @param appTemplateName
     */
    public void setAppTemplateName(String appTemplateName) {
        this.appTemplateName = appTemplateName;
    }

    /**
     * get
     *
     * @return String
     */
    public String getAppTemplateName() {
        return this.appTemplateName;
    }

    /**
     * set
     *
     * @param appTemplateUsageMode
     */
    public void setAppTemplateUsageMode(String appTemplateUsageMode) {
        this.appTemplateUsageMode = appTemplateUsageMode;
    }

    /**
     * get
     *
     * @return String
     */
    public String getAppTemplateUsageMode() {
        return this.appTemplateUsageMode;
    }

    /**
     * set
     *
     * @param permissionLevel
     */
    public void setPermissionLevel(String permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    /**
     * get
     *
     * @return String
     */
    public String getPermissionLevel() {
        return this.permissionLevel;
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
     * @param updateUser
     */
    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * get
     *
     * @return String
     */
    public String getUpdateUser() {
        return this.updateUser;
    }

    /**
     * set
     *
     * @param updateTime
     */
    public void setUpdateTime(String updateTime) {
        // The audit fields here are named updateUser and updateTime, whereas the component and
        // group records use the lastModify and lastUpdate prefixes; this matters when mapping
        // values between them.
        this.updateTime = updateTime;
    }

    /**
     * get
     *
     * @return String
     */
    public String getUpdateTime() {
        return this.updateTime;
    }

    /**
     * get
     *
     * @return String
     */
    public String getArchType() {
		return archType;
	}

    /**
     * set
     *
     * @param archType
     */
	public void setArchType(String archType) {
		this.archType = archType;
	}

	/**
     * get
     *
     * @return String
     */
	public String getAppTemplateGitUrl() {
		return appTemplateGitUrl;
	}

    /**
     * set
     *
     * @param appTemplateGitUrl
     */
	public void setAppTemplateGitUrl(String appTemplateGitUrl) {
		this.appTemplateGitUrl = appTemplateGitUrl;
	}

	/**
     * get
     *
     * @return String
     */
	public String getAppTemplateVersion() {
		return appTemplateVersion;
	}

    /**
     * set
     *
     * @param appTemplateVersion
     */
	public void setAppTemplateVersion(String appTemplateVersion) {
		this.appTemplateVersion = appTemplateVersion;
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

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppAdminType() {
        return appAdminType;
    }

    public void setAppAdminType(String appAdminType) {
        this.appAdminType = appAdminType;
    }

    public List<String> getAppTypes() {
        return appTypes;
    }

    /**
     * Stores the argument without copying, so null stays null, and a later add or clear on that
     * list changes what getAppTypes returns.
     */
    public void setAppTypes(List<String> appTypes) {
        this.appTypes = appTypes;
    }

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public String getAppCategory() {
		return appCategory;
	}

	public void setAppCategory(String appCategory) {
		this.appCategory = appCategory;
	}

	public String getTemplateGroupCode() {
		return templateGroupCode;
	}

	public void setTemplateGroupCode(String templateGroupCode) {
		this.templateGroupCode = templateGroupCode;
	}

	public String getAppLayer() {
		return appLayer;
	}

	public void setAppLayer(String appLayer) {
		this.appLayer = appLayer;
	}

	/**
	 * Under JavaBeans naming, getfArchType gives the property name fArchType, matching the field;
	 * renaming it to getFArchType would make the derived property name FArchType, which changes
	 * the name that bean-based mappers and serializers see.
	 */
	public String getfArchType() {
		return fArchType;
	}

	public void setfArchType(String fArchType) {
		this.fArchType = fArchType;
	}

	public Integer getRefNum() {
		return refNum;
	}

	/**
	 * No range check is made, so zero, negative values and null are all accepted.
	 */
	public void setRefNum(Integer refNum) {
		this.refNum = refNum;
	}

	public String getArchTypeName() {
		return archTypeName;
	}

	public void setArchTypeName(String archTypeName) {
		this.archTypeName = archTypeName;
	}

	/**
	 * Holds the display text for fArchType; it is set separately and can disagree with the code.
	 */
	public String getfArchTypeName() {
		return fArchTypeName;
	}

	public void setfArchTypeName(String fArchTypeName) {
		this.fArchTypeName = fArchTypeName;
	}

	/**
	 * Follows the same lowercase-after-get pattern as getfArchType, which keeps the bean property
	 * name as dArchType; the m accessors below do the same.
	 */
	public String getdArchType() {
		return dArchType;
	}

	public void setdArchType(String dArchType) {
		this.dArchType = dArchType;
	}

	public String getmArchType() {
		return mArchType;
	}

	public void setmArchType(String mArchType) {
		this.mArchType = mArchType;
	}

	public String getdArchTypeName() {
		return dArchTypeName;
	}

	public void setdArchTypeName(String dArchTypeName) {
		this.dArchTypeName = dArchTypeName;
	}

	public String getmArchTypeName() {
		return mArchTypeName;
	}

	public void setmArchTypeName(String mArchTypeName) {
		this.mArchTypeName = mArchTypeName;
	}

	public String getAppTemplateType() {
		return appTemplateType;
	}

	public void setAppTemplateType(String appTemplateType) {
		this.appTemplateType = appTemplateType;
	}
}
