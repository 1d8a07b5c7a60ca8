/*
 * Carries a task record that extends PaasTaskInfoPO with a machine ecsId and ecsName, a software
 * softId, softCode and softName, an opsType and an accountId. The taskId and all accessors
 * override the parent's and keep their values in this class's own fields. Every other accessor is
 * a plain read or write of one string with no checks.
 */
package com.lorrevo.allinflow.console.infra.persistence.po;

public class PaasTaskSoftopsPO extends PaasTaskInfoPO {

    /**
     * Fixed serialization version, so changing fields does not by itself alter it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 任务
     */
    private String taskId;
    /**
     * ECS机器ID
     */
    private String ecsId;
    /**
     * ECS机器名称
     */
    private String ecsName;
    /**
     * 软件ID
     */
    private String softId;
    /**
     * 软件代码
     */
    private String softCode;
    /**
     * 软件名称
     */
    private String softName;
    /**
     * 操作类型
     */
    private String opsType;
    /**
     * AccountID
     */
    private String accountId;
    /**
     * Extra string with no link to any other field here.
     */
    private String all;

    /**
     * Overrides the parent's setter, so a call through a PaasTaskInfoPO reference writes this
     * class's own taskId, which only the overriding getter reads back.
     */
    @Override
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    public void setEcsId(String ecsId) {
        this.ecsId = ecsId;
    }

    public String getEcsId() {
        return ecsId;
    }

    public void setEcsName(String ecsName) {
        this.ecsName = ecsName;
    }

    public String getEcsName() {
        return ecsName;
    }

    /**
     * Software id, code and name are three independent fields; nothing here keeps them consistent.
     */
    public void setSoftId(String softId) {
        this.softId = softId;
    }

    public String getSoftId() {
        return softId;
    }

    public void setSoftCode(String softCode) {
        this.softCode = softCode;
    }

    public String getSoftCode() {
        return softCode;
    }

    public void setSoftName(String softName) {
        this.softName = softName;
    }

    public String getSoftName() {
        return softName;
    }

    /**
     * Any string is accepted as the operation type; no allowed values are checked.
     */
    public void setOpsType(String opsType) {
        this.opsType = opsType;
    }

    public String getOpsType() {
        return opsType;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }


    /**
     * Overridden like taskId, so the value lives in this class's own all field.
     */
    @Override
    public String getAll() {
        return all;
    }

    @Override
    public void setAll(String all) {
        this.all = all;
    }


}
