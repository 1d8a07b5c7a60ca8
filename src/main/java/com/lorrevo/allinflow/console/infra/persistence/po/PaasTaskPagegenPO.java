/*
 * Carries a task record that extends PaasTaskInfoPO with the comId, comCode and comName it
 * targets, a page model id and name, and a genPath. The taskId and all accessors override the
 * parent's and keep their values in this class's own fields. The rest are plain reads and writes
 * with no checks.
 */
package com.lorrevo.allinflow.console.infra.persistence.po;

public class PaasTaskPagegenPO extends PaasTaskInfoPO {

    /**
     * Fixed serialization version, so changing fields does not by itself alter it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 任务编号
     */
    private String taskId;
    /**
     * 组件
     */
    private String comId;
    /**
     * 组件代码
     */
    private String comCode;

    /**
     * 组件简称
     */
    private String comName;
    /**
     * 页面模板ID
     */
    private String pageModelId;
    /**
     * 页面模板英文简称
     */
    private String pageModelName;

    /**
     *代码生成路径
     */
    private String genPath;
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

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getComId() {
        return comId;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }

    public String getComCode() {
        return comCode;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getComName() {
        return comName;
    }

    /**
     * Model id and name are set independently; nothing here keeps them matched.
     */
    public void setPageModelId(String pageModelId) {
        this.pageModelId = pageModelId;
    }

    public String getPageModelId() {
        return pageModelId;
    }

    public void setPageModelName(String pageModelName) {
        this.pageModelName = pageModelName;
    }

    public String getPageModelName() {
        return pageModelName;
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
     * The path is stored as text with no check that it exists or is well formed.
     */
    public String getGenPath() {
        return genPath;
    }

    public void setGenPath(String genPath) {
        this.genPath = genPath;
    }
}
