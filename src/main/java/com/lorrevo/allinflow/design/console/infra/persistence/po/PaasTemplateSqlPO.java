/*
 * Holds one SQL script entry tied to an app template: a record key, the template id, an integer
 * execution order, a job name, the SQL text, and scene and stage labels. It extends BaseInfo and
 * stores each value through plain getters and setters. The SQL text is carried as an opaque string
 * and is never parsed or run here.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class PaasTemplateSqlPO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String recordKeyid;
    private String appTemplateId;
    /**
     * This is a boxed Integer, so it can be null, and nothing here checks for duplicates or gaps;
     * a caller that sorts entries by it must decide how to treat null and equal values.
     */
    private Integer executeOrder;
    private String jobName;
    /**
     * sqlContent can hold any text, including several statements or none, and its length is not
     * limited here.
     */
    private String sqlContent;
    /**
     * executeScene and executeStage are free strings, and this class checks neither against a
     * fixed set of values.
     */
    private String executeScene;
    private String executeStage;

    /**
     * set
     *
     * @param recordKeyid
     */
    public void setRecordKeyid(String recordKeyid) {
        this.recordKeyid = recordKeyid;
    }

    /**
     * get
     *
     * @return String
     */
    public String getRecordKeyid() {
        return this.recordKeyid;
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
     * @param executeOrder
     */
    public void setExecuteOrder(Integer executeOrder) {
        this.executeOrder = executeOrder;
    }

    /**
     * get
     *
     * @return Integer
     */
    public Integer getExecuteOrder() {
        return this.executeOrder;
    }

    /**
     * set
     *
     * @param jobName
     */
    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    /**
     * get
     *
     * @return String
     */
    public String getJobName() {
        return this.jobName;
    }

    /**
     * set
     *
     * @param sqlContent
     */
    public void setSqlContent(String sqlContent) {
        this.sqlContent = sqlContent;
    }

    /**
     * get
     *
     * @return String
     */
    public String getSqlContent() {
        return this.sqlContent;
    }

    /**
     * set
     *
     * @param executeScene
     */
    public void setExecuteScene(String executeScene) {
        this.executeScene = executeScene;
    }

    /**
     * get
     *
     * @return String
     */
    public String getExecuteScene() {
        return this.executeScene;
    }

	public String getExecuteStage() {
		return executeStage;
	}

	public void setExecuteStage(String executeStage) {
		this.executeStage = executeStage;
	}
}
