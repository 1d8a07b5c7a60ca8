/*
 * Carries a task record that extends PaasTaskInfoPO with a taskId, the ecsId and ecsName of a
 * machine, a filePath and a configContext text, each held as a plain string without checks. The
 * taskId and all accessors override the parent's and keep their values in this class's own fields.
 */
package com.lorrevo.allinflow.console.infra.persistence.po;

public class PaasTaskAppdeployPO extends PaasTaskInfoPO {

    /**
     * Fixed serialization version, so changing fields does not by itself alter it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 任务编号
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
     * 程序包下载地址
     */
    private String filePath;
    /**
     * 配置片段
     */
    private String configContext;

    private String all;

    /**
     * Because this overrides the parent's setter, a call made through a PaasTaskInfoPO reference
     * stores the value in this class's own taskId; the overriding getter below must stay paired
     * with it or that value could not be read back.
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

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setConfigContext(String configContext) {
        this.configContext = configContext;
    }

    public String getConfigContext() {
        return configContext;
    }


    /**
     * Overridden like taskId, so the value lives in this class's own all field whichever reference
     * type is used.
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
