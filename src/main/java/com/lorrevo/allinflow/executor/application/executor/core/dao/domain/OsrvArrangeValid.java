/*
 * Holds one validation-arrangement record as plain mutable state: an author, a table model code, a
 * variable name, a service model name, a class name and a list of OsrvArrangeValidField entries.
 * The getters and setters only read or assign their field with no checks, so null or empty values
 * pass through unchanged.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 内部服务--编排校验管理
 */
public class OsrvArrangeValid {

    /** 作者 **/
    private String author;

    /** 表模型编码 **/
    private String tableModelCode;

    /** 变量名 **/
    private String varName;

    /** 服务模型名 **/
    private String srvModelName;

    /** 类名 **/
    private String varClassName;
    /**
     * Starts as an empty list, so a new instance can be filled through getFieldList without a null
     * check; passing null to setFieldList would undo that.
     */
    private List<OsrvArrangeValidField> fieldList = new ArrayList<>();


    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTableModelCode() {
        return tableModelCode;
    }

    public void setTableModelCode(String tableModelCode) {
        this.tableModelCode = tableModelCode;
    }

    public String getVarName() {
        return varName;
    }

    public void setVarName(String varName) {
        this.varName = varName;
    }

    public String getSrvModelName() {
        return srvModelName;
    }

    public void setSrvModelName(String srvModelName) {
        this.srvModelName = srvModelName;
    }

    public String getVarClassName() {
        return varClassName;
    }

    public void setVarClassName(String varClassName) {
        this.varClassName = varClassName;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object.
     */
    public List<OsrvArrangeValidField> getFieldList() {
        return fieldList;
    }

    public void setFieldList(List<OsrvArrangeValidField> fieldList) {
        this.fieldList = fieldList;
    }
}
