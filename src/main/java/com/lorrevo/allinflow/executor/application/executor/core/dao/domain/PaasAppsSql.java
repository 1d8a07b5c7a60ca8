/*
 * Carries one SQL entry tied to an application: a record key, an application id, an ordering
 * number, a job name, the SQL text, a scene and a stage. Each accessor only reads or assigns a
 * field without validation or conversion, so null or empty values are kept as given.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * PaaS应用部署SQL管理
 */
public class PaasAppsSql extends BaseInfo{

    /**
     * Java serialization compares this value when reading an object back; changing it makes
     * previously serialized instances of this class fail to load.
     */
    private static final long serialVersionUID = 1L;
    
    /** KEY **/
    private String recordKeyid;
    
    /** 应用标识 **/
    private String appId;
    
    /** 执行顺序 **/
    private Integer executeOrder;
    
    /** 批次名称 **/
    private String jobName;
    
    /** Sql内容 **/
    private String sqlContent;
    
    /** 执行场景 **/
    private String executeScene;

    /** 执行阶段 **/
    private String executeStage;

    /**
     * 设置KEY
     * @param recordKeyid
     */
    public void setRecordKeyid(String recordKeyid) {
        this.recordKeyid = recordKeyid;
    }

    /**
     * 获取KEY
     * @return String
     */
    public String getRecordKeyid() {
        return this.recordKeyid;
    }

    /**
     * 设置应用标识
     * @param appId
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * 获取应用标识
     * @return String
     */
    public String getAppId() {
        return this.appId;
    }

    /**
     * 设置执行顺序
     * @param executeOrder
     */
    public void setExecuteOrder(Integer executeOrder) {
        // The order is a boxed Integer and may be null; any code that unboxes it to int, for
        // example while sorting entries, would throw a NullPointerException when it is unset.
        this.executeOrder = executeOrder;
    }

    /**
     * 获取执行顺序
     * @return Integer
     */
    public Integer getExecuteOrder() {
        return this.executeOrder;
    }

    /**
     * 设置批次名称
     * @param jobName
     */
    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    /**
     * 获取批次名称
     * @return String
     */
    public String getJobName() {
        return this.jobName;
    }

    /**
     * 设置Sql内容
     * @param sqlContent
     */
    public void setSqlContent(String sqlContent) {
        // Keeps the SQL text exactly as passed, without trimming, splitting or escaping.
        this.sqlContent = sqlContent;
    }

    /**
     * 获取Sql内容
     * @return String
     */
    public String getSqlContent() {
        return this.sqlContent;
    }

    /**
     * 设置执行场景
     * @param executeScene
     */
    public void setExecuteScene(String executeScene) {
        this.executeScene = executeScene;
    }

    /**
     * 获取执行场景
     * @return String
     */
    public String getExecuteScene() {
        return this.executeScene;
    }


    public String getExecuteStage() {
        return executeStage;
    }

    /**
     * Stores the stage string as given; like the other setters it also accepts null.
     */
    public void setExecuteStage(String executeStage) {
        this.executeStage = executeStage;
    }
}
