/*
 * Extends the base variable OsrvArrangeVar with what is needed to declare it in generated code:
 * name, loop variable name, class and generic class, whether to declare and instantiate it, which
 * property to take, an initialisation statement and a comment. Two constructors fill the inherited
 * fields from an OsrvArrangeVar or from a SrvModelInout and leave the declaration fields null or
 * false. clone produces a fresh instance filled by BeanUtility.beanCopy.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.allinflow.console.types.YesOrNO;
import com.lorrevo.framework.beans.core.util.BeanUtility;

/**
 * 方法服务声明变量对象
 *
 */
public class OsrvArrangeDeclareVar extends OsrvArrangeVar {

    /**
     * 变量名称
     */
    private String varName;

    /**
     * 循环变量名称
     */
    private String loopVarName;

    /**
     * 变量类名称
     */
    private String varClassName;

    /**
     * 是否需要初始化
     */
    private boolean newInstance;

    /**
     * 是否需要声明
     */
    private boolean declareFlag;

    /**
     * 取何种属性
     */
    private String property;

    /**
     * 初始化语句
     */
    private String initStat;

    /**
     * 注释内容
     */
    private String comment;

    /**
     * 泛型类
     */
    private String genericsClass;

    public OsrvArrangeDeclareVar() {
        super();
    }

    /**
     * Copies the inherited identity, model, type and table fields; a null list flag becomes the
     * YesOrNO.NO code, while any non-null value, even an empty string, is kept as is.
     */
    public OsrvArrangeDeclareVar(OsrvArrangeVar var) {
        this();
        this.setDomainVarId(var.getDomainVarId());
        this.setSrvModelId(var.getSrvModelId());
        this.setDomainVarCode(var.getDomainVarCode());
        this.setDomainVarName(var.getDomainVarName());
        this.setDomainVarType(var.getDomainVarType());
        this.setTableModelId(var.getTableModelId());
        this.setTableRowNo(var.getTableRowNo());
        String listFlag = var.getListFlag();
        if (listFlag == null) {
            listFlag = YesOrNO.NO.getCode();
        }
        this.setListFlag(listFlag);
        this.setTableRowId(var.getTableRowId());
    }

    /**
     * Maps the inout record onto the variable: record key id becomes domainVarId, table model code
     * and name become the variable code and name, and ioType becomes the variable type; tableRowNo
     * and tableRowId are not set here, unlike in the OsrvArrangeVar constructor.
     */
    public OsrvArrangeDeclareVar(SrvModelInout var) {
        this();
        this.setDomainVarId(var.getRecordKeyId());
        this.setSrvModelId(var.getSrvModelId());
        this.setDomainVarCode(var.getTableModelCode());
        this.setDomainVarName(var.getTableModelName());
        this.setDomainVarType(var.getIoType());
        this.setTableModelId(var.getTableModelId());
        String listFlag = var.getListFlag();
        if (listFlag == null) {
            listFlag = YesOrNO.NO.getCode();
        }
        this.setListFlag(listFlag);
    }

    public String getVarName() {
        return varName;
    }

    public void setVarName(String varName) {
        this.varName = varName;
    }

    public String getVarClassName() {
        return varClassName;
    }

    public void setVarClassName(String varClassName) {
        this.varClassName = varClassName;
    }

    public boolean getNewInstance() {
        return newInstance;
    }

    public void setNewInstance(boolean newInstance) {
        this.newInstance = newInstance;
    }

    public boolean getDeclareFlag() {
        return declareFlag;
    }

    public void setDeclareFlag(boolean declareFlag) {
        this.declareFlag = declareFlag;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getLoopVarName() {
        return loopVarName;
    }

    public void setLoopVarName(String loopVarName) {
        this.loopVarName = loopVarName;
    }

    /**
     * Builds the copy through the no-argument constructor and BeanUtility.beanCopy rather than
     * Object.clone, so which properties reach the copy depends on that utility.
     */
    @Override
    public OsrvArrangeDeclareVar clone() {
        OsrvArrangeDeclareVar newVar = new OsrvArrangeDeclareVar();
        BeanUtility.beanCopy(this, newVar);
        return newVar;
    }
    
    public String getInitStat() {
    	return initStat;
    }
    
    public void setInitStat(String initStat) {
    	this.initStat = initStat;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getGenericsClass() {
        return genericsClass;
    }

    public void setGenericsClass(String genericsClass) {
        this.genericsClass = genericsClass;
    }
}
