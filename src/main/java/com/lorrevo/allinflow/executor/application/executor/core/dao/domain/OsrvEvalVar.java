package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class OsrvEvalVar extends BaseInfo{

    private static final long serialVersionUID = 1L;
    
    /** KEY **/
    private String recordKeyid;
    
    /** 服务模型ID **/
    private String srvModelId;
    
    /** 关联编排行 **/
    private String tableRowId;
    
    /** 域变量ID **/
    private String domainVarId;
    
    /** 域变量代码 **/
    private String domainVarCode;
    
    /** 域变量名称 **/
    private String domainVarName;
    
    /** 域变量字段ID **/
    private String domainFieldId;
    
    /** 域变量字段代码 **/
    private String domainFieldCode;
    
    /** 域变量字段名称 **/
    private String domainFieldName;
    
    /** 评估方式 **/
    private String domainEvalWay;
    
    /** 所属域变量ID **/
    private String evalVarId;
    
    /** 域变量字段ID **/
    private String evalFieldId;
    
    /** 域变量字段代码 **/
    private String evalFieldCode;
    
    /** 域变量字段名称 **/
    private String evalFieldName;
    
    /** 评估内容 **/
    private String evalContent;
    
    /** 评估描述 **/
    private String evalDesc;
    
    /** 字段序号 **/
    private Integer fieldOrder;
    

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
     * 设置服务模型ID
     * @param srvModelId
     */
    public void setSrvModelId(String srvModelId) {
        this.srvModelId = srvModelId;
    }

    /**
     * 获取服务模型ID
     * @return String
     */
    public String getSrvModelId() {
        return this.srvModelId;
    }

    /**
     * 设置关联编排行
     * @param tableRowId
     */
    public void setTableRowId(String tableRowId) {
        this.tableRowId = tableRowId;
    }

    /**
     * 获取关联编排行
     * @return String
     */
    public String getTableRowId() {
        return this.tableRowId;
    }

    /**
     * 设置域变量ID
     * @param domainVarId
     */
    public void setDomainVarId(String domainVarId) {
        this.domainVarId = domainVarId;
    }

    /**
     * 获取域变量ID
     * @return String
     */
    public String getDomainVarId() {
        return this.domainVarId;
    }

    /**
     * 设置域变量代码
     * @param domainVarCode
     */
    public void setDomainVarCode(String domainVarCode) {
        this.domainVarCode = domainVarCode;
    }

    /**
     * 获取域变量代码
     * @return String
     */
    public String getDomainVarCode() {
        return this.domainVarCode;
    }

    /**
     * 设置域变量名称
     * @param domainVarName
     */
    public void setDomainVarName(String domainVarName) {
        this.domainVarName = domainVarName;
    }

    /**
     * 获取域变量名称
     * @return String
     */
    public String getDomainVarName() {
        return this.domainVarName;
    }

    /**
     * 设置域变量字段ID
     * @param domainFieldId
     */
    public void setDomainFieldId(String domainFieldId) {
        this.domainFieldId = domainFieldId;
    }

    /**
     * 获取域变量字段ID
     * @return String
     */
    public String getDomainFieldId() {
        return this.domainFieldId;
    }

    /**
     * 设置域变量字段代码
     * @param domainFieldCode
     */
    public void setDomainFieldCode(String domainFieldCode) {
        this.domainFieldCode = domainFieldCode;
    }

    /**
     * 获取域变量字段代码
     * @return String
     */
    public String getDomainFieldCode() {
        return this.domainFieldCode;
    }

    /**
     * 设置域变量字段名称
     * @param domainFieldName
     */
    public void setDomainFieldName(String domainFieldName) {
        this.domainFieldName = domainFieldName;
    }

    /**
     * 获取域变量字段名称
     * @return String
     */
    public String getDomainFieldName() {
        return this.domainFieldName;
    }

    /**
     * 设置评估方式
     * @param domainEvalWay
     */
    public void setDomainEvalWay(String domainEvalWay) {
        this.domainEvalWay = domainEvalWay;
    }

    /**
     * 获取评估方式
     * @return String
     */
    public String getDomainEvalWay() {
        return this.domainEvalWay;
    }

    /**
     * 设置所属域变量ID
     * @param evalVarId
     */
    public void setEvalVarId(String evalVarId) {
        this.evalVarId = evalVarId;
    }

    /**
     * 获取所属域变量ID
     * @return String
     */
    public String getEvalVarId() {
        return this.evalVarId;
    }

    /**
     * 设置域变量字段ID
     * @param evalFieldId
     */
    public void setEvalFieldId(String evalFieldId) {
        this.evalFieldId = evalFieldId;
    }

    /**
     * 获取域变量字段ID
     * @return String
     */
    public String getEvalFieldId() {
        return this.evalFieldId;
    }

    /**
     * 设置域变量字段代码
     * @param evalFieldCode
     */
    public void setEvalFieldCode(String evalFieldCode) {
        this.evalFieldCode = evalFieldCode;
    }

    /**
     * 获取域变量字段代码
     * @return String
     */
    public String getEvalFieldCode() {
        return this.evalFieldCode;
    }

    /**
     * 设置域变量字段名称
     * @param evalFieldName
     */
    public void setEvalFieldName(String evalFieldName) {
        this.evalFieldName = evalFieldName;
    }

    /**
     * 获取域变量字段名称
     * @return String
     */
    public String getEvalFieldName() {
        return this.evalFieldName;
    }

    /**
     * 设置评估内容
     * @param evalContent
     */
    public void setEvalContent(String evalContent) {
        this.evalContent = evalContent;
    }

    /**
     * 获取评估内容
     * @return String
     */
    public String getEvalContent() {
        return this.evalContent;
    }

    /**
     * 设置评估描述
     * @param evalDesc
     */
    public void setEvalDesc(String evalDesc) {
        this.evalDesc = evalDesc;
    }

    /**
     * 获取评估描述
     * @return String
     */
    public String getEvalDesc() {
        return this.evalDesc;
    }

    /**
     * 设置字段序号
     * @param fieldOrder
     */
    public void setFieldOrder(Integer fieldOrder) {
        this.fieldOrder = fieldOrder;
    }

    /**
     * 获取字段序号
     * @return Integer
     */
    public Integer getFieldOrder() {
        return this.fieldOrder;
    }

}
