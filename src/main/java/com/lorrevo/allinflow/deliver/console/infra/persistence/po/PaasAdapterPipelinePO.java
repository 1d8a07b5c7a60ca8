/*
 * Holds one adapter pipeline record as a mutable bean of twelve private String fields. Each field
 * has a getter that returns the stored value and a setter that assigns its argument unchanged. No
 * method validates, trims or converts input, so null, empty or repeated values pass straight
 * through, and a field that was never set reads back as null. The create and last-modify user and
 * time values are plain Strings, so their format is whatever the writer stores.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class PaasAdapterPipelinePO extends BaseInfo {


    /**
     * Fixes the stream version that Java serialization uses for this class, if it is serialized.
     * Changing the number makes instances written under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String pipelineTemplateId;

    private String adapterAppType1;

    private String adapterAppType2;

    private String adapterAppTemplateid;

    private String adapterCbaCode;

    private String createUser;

    /**
     * The time is kept as text rather than a date type, so any sorting or comparing on it is by
     * characters. For example, "9" sorts after "10".
     */
    private String createTime;

    private String lastModifyUser;

    private String lastModifyTime;

    private String adapterAppTemplatename;

    private String adapterCbaName;

    private String all;

    public void setPipelineTemplateId(String pipelineTemplateId) {
        this.pipelineTemplateId = pipelineTemplateId;
    }

    public String getPipelineTemplateId() {
        return this.pipelineTemplateId;
    }

    public void setAdapterAppType1(String adapterAppType1) {
        this.adapterAppType1 = adapterAppType1;
    }

    public String getAdapterAppType1() {
        return this.adapterAppType1;
    }

    public void setAdapterAppType2(String adapterAppType2) {
        this.adapterAppType2 = adapterAppType2;
    }

    public String getAdapterAppType2() {
        return this.adapterAppType2;
    }

    public void setAdapterAppTemplateid(String adapterAppTemplateid) {
        this.adapterAppTemplateid = adapterAppTemplateid;
    }

    public String getAdapterAppTemplateid() {
        return this.adapterAppTemplateid;
    }

    public void setAdapterCbaCode(String adapterCbaCode) {
        this.adapterCbaCode = adapterCbaCode;
    }

    public String getAdapterCbaCode() {
        return this.adapterCbaCode;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return this.createUser;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setLastModifyUser(String lastModifyUser) {
        this.lastModifyUser = lastModifyUser;
    }

    public String getLastModifyUser() {
        return this.lastModifyUser;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public String getLastModifyTime() {
        return this.lastModifyTime;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }
    
	/**
	 * The template name and the CBA name are separate from their id and code fields. Setting
	 * adapterAppTemplateid leaves adapterAppTemplatename as it was, and the same holds for
	 * adapterCbaCode and adapterCbaName.
	 */
	public String getAdapterAppTemplatename() {
		return adapterAppTemplatename;
	}

	public void setAdapterAppTemplatename(String adapterAppTemplatename) {
		this.adapterAppTemplatename = adapterAppTemplatename;
	}

	public String getAdapterCbaName() {
		return adapterCbaName;
	}

	public void setAdapterCbaName(String adapterCbaName) {
		this.adapterCbaName = adapterCbaName;
	}
}
