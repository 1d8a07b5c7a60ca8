/*
 * Carries a task record that extends PaasTaskInfoPO with a taskType and taskCatalog, the subs and
 * app it belongs to, a data-source code and schema, table include and exclude lists, task and
 * package options, and a DAM template id. The taskId, taskType, subsId, appId and all accessors
 * override the parent's and keep their values in this class's own fields. Every value is a plain
 * string stored without checks.
 */
package com.lorrevo.allinflow.console.infra.persistence.po;

public class PaasTaskMetascanPO extends PaasTaskInfoPO {

    /**
     * Fixed serialization version, so changing fields does not by itself alter it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 任务编号
     */
    private String taskId;
    /**
     * 任务类型
     */
    private String taskType;
    /**
     * 所属目录
     */
    private String taskCatalog;
    /**
     * 所属分库
     */
    private String subsId;
    /**
     * 应用
     */
    private String appId;
    /**
     * 数据源代码
     */
    private String dsCode;
    /**
     * 数据源Schema
     */
    private String dsSchema;
    /**
     * 包含的表
     */
    private String tableInclude;
    /**
     * 排除的表
     */
    private String tableExclude;
    /**
     * 任务选项
     */
    private String taskOption;
    /**
     * 导入套餐ID
     */
    private String packageId;
    /**
     * 套餐选项
     */
    private String packageOption;
    /**
     * DAM模板ID
     */
    private String damTemplateId;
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

    /**
     * Unlike most sibling task classes, this one also overrides taskType, so a parent-typed
     * reference reads and writes this class's own taskType field.
     */
    @Override
    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    @Override
    public String getTaskType() {
        return taskType;
    }

    public void setTaskCatalog(String taskCatalog) {
        this.taskCatalog = taskCatalog;
    }

    public String getTaskCatalog() {
        return taskCatalog;
    }

    /**
     * subsId and appId are overridden the same way as taskId.
     */
    @Override
    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    @Override
    public String getSubsId() {
        return subsId;
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    public void setDsCode(String dsCode) {
        this.dsCode = dsCode;
    }

    public String getDsCode() {
        return dsCode;
    }

    public void setDsSchema(String dsSchema) {
        this.dsSchema = dsSchema;
    }

    public String getDsSchema() {
        return dsSchema;
    }

    /**
     * Each table list is held as a single string; nothing here splits it or resolves a conflict
     * when the same table appears in both include and exclude.
     */
    public void setTableInclude(String tableInclude) {
        this.tableInclude = tableInclude;
    }

    public String getTableInclude() {
        return tableInclude;
    }

    public void setTableExclude(String tableExclude) {
        this.tableExclude = tableExclude;
    }

    public String getTableExclude() {
        return tableExclude;
    }

    /**
     * Task and package options are opaque text to this class; no parsing or defaults are applied.
     */
    public void setTaskOption(String taskOption) {
        this.taskOption = taskOption;
    }

    public String getTaskOption() {
        return taskOption;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageOption(String packageOption) {
        this.packageOption = packageOption;
    }

    public String getPackageOption() {
        return packageOption;
    }

    /**
     * Stored as given, with no check against any template.
     */
    public void setDamTemplateId(String damTemplateId) {
        this.damTemplateId = damTemplateId;
    }

    public String getDamTemplateId() {
        return damTemplateId;
    }

    @Override
    public String getAll() {
        return all;
    }

    @Override
    public void setAll(String all) {
        this.all = all;
    }


}
