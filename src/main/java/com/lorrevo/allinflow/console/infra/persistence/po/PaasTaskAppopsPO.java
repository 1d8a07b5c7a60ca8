/*
 * Carries a task record that extends PaasTaskInfoPO with script fields (scriptId, scriptParam,
 * scriptName), a machine ecsId and ecsAccout, an appopsType, an appCategory and a list of
 * taskTypes. The taskId, all and taskTypes accessors override the parent's and keep their values
 * in this class's own fields. Every other accessor is a plain read or write with no checks.
 */
package com.lorrevo.allinflow.console.infra.persistence.po;

import java.util.List;

public class PaasTaskAppopsPO extends PaasTaskInfoPO {

    private static final long serialVersionUID = 1L;

    /**
     * 任务
     */
    private String taskId;
    /**
     * 脚本ID
     */
    private String scriptId;
    /**
     * 输入参数
     */
    private String scriptParam;
    /**
     * ECS账号
     */
    private String ecsAccout;
    /**
     * ECS机器ID
     */
    private String ecsId;
    /**
     * Free text; no allowed values are checked, and it has no link to the taskTypes list below.
     */
    private String appopsType;
    private String all;

    private String scriptName;

    private String appCategory;

    /**
     * Held as a List, unlike the other fields; it stays null until setTaskTypes is called, so
     * readers must handle null as well as an empty list.
     */
    private List<String> taskTypes;

    /**
     * Overrides the parent's setter, so a call through a PaasTaskInfoPO reference writes this
     * class's own taskId and is read back only through the overriding getter.
     */
    @Override
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    public void setScriptId(String scriptId) {
        this.scriptId = scriptId;
    }

    public String getScriptId() {
        return scriptId;
    }

    /**
     * The parameter text is stored as one string; nothing here parses or splits it.
     */
    public void setScriptParam(String scriptParam) {
        this.scriptParam = scriptParam;
    }

    public String getScriptParam() {
        return scriptParam;
    }

    public void setEcsAccout(String ecsAccout) {
        this.ecsAccout = ecsAccout;
    }

    public String getEcsAccout() {
        return ecsAccout;
    }

    public void setEcsId(String ecsId) {
        this.ecsId = ecsId;
    }

    public String getEcsId() {
        return ecsId;
    }

    @Override
    public String getAll() {
        return all;
    }

    @Override
    public void setAll(String all) {
        this.all = all;
    }


    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this object's state directly.
     */
    @Override
    public List<String> getTaskTypes() {
        return taskTypes;
    }

    /**
     * Keeps the caller's list reference as given; later changes the caller makes to that list show
     * up here.
     */
    @Override
    public void setTaskTypes(List<String> taskTypes) {
        this.taskTypes = taskTypes;
    }

    public String getScriptName() {
        return scriptName;
    }

    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    public String getAppCategory() {
        return appCategory;
    }

    public void setAppCategory(String appCategory) {
        this.appCategory = appCategory;
    }

    /**
     * The appopsType accessors are the only ones for that field and are not overrides.
     */
    public String getAppopsType() {
        return appopsType;
    }

    public void setAppopsType(String appopsType) {
        this.appopsType = appopsType;
    }
}
