/*
 * Holds one task template's taskType, taskClass, taskDesc, taskCategory and an all string as plain
 * properties on BaseInfo. It extends BaseInfo rather than PaasTaskInfoPO, so none of its accessors
 * overrides a task accessor, and each one only reads or writes its own field.
 */
package com.lorrevo.allinflow.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class PaasTaskTemplatePO extends BaseInfo {

    /**
     * Fixed serialization version, so changing fields does not by itself alter it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 任务类型
     */
    private String taskType;
    /**
     * 分类
     */
    private String taskClass;
    private String all;
    /**
     * 任务英文描述
     */
    private String taskDesc;
    /**
     * 分类
     */
    private String taskCategory;

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskType() {
        return taskType;
    }

    /**
     * taskClass and taskCategory carry the same Javadoc but are separate fields, each set and read
     * on its own.
     */
    public void setTaskClass(String taskClass) {
        this.taskClass = taskClass;
    }

    public String getTaskClass() {
        return taskClass;
    }


    /**
     * Plain accessor, not an override, because this class does not extend PaasTaskInfoPO.
     */
    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    /**
     * The description is stored as given, with no length or content check.
     */
    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getTaskCategory() {
        return taskCategory;
    }

    public void setTaskCategory(String taskCategory) {
        this.taskCategory = taskCategory;
    }
}
