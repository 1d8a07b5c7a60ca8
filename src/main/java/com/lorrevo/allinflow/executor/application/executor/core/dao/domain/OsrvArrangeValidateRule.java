/*
 * Bundles one validation rule as mutable fields: a SrvModelValidate reference plus strings for a
 * field comment, a condition, a statement, an annotation property and an annotation class name.
 * Each accessor only reads or assigns its field with no checks or conversion, so nulls pass
 * through.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

/**
 * 内部服务--编排校验管理
 */
public class OsrvArrangeValidateRule {

    /** 校验信息 **/
    private SrvModelValidate validateInfo;

    /** 字段名 **/
    private String comment;

    /** 校验条件 **/
    private String cond;

    /** 校验语句 **/
    private String statement;

    /** 注解属性 **/
    private String property;

    /** 注解类名 **/
    private String annotationClassName;

    /**
     * Returns the held reference as set, not a copy, so changes made through it show up here too.
     */
    public SrvModelValidate getValidateInfo() {
        return validateInfo;
    }

    /**
     * Stores the given reference directly; the field stays null until this is called.
     */
    public void setValidateInfo(SrvModelValidate validateInfo) {
        this.validateInfo = validateInfo;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCond() {
        return cond;
    }

    public void setCond(String cond) {
        this.cond = cond;
    }

    public String getStatement() {
        return statement;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getAnnotationClassName() {
        return annotationClassName;
    }

    public void setAnnotationClassName(String annotationClassName) {
        this.annotationClassName = annotationClassName;
    }
}
