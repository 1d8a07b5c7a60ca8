package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * 评估调用内部服务映射管理
 */
public class OsrvEvalIsrv extends BaseInfo{

    private static final long serialVersionUID = 1L;
    
    /** KEY **/
    private String recordKeyid;
    
    /** 服务模型ID **/
    private String srvModelId;
    
    /** 关联编排行 **/
    private String tableRowId;
    
    /** 内部服务ID **/
    private String isrvModelId;
    
    /** 内部服务代码 **/
    private String isrvModelCode;
    
    /** 内部服务名称 **/
    private String isrvModelName;
    
    /** 内部服务输出字段ID **/
    private String isrvFieldId;
    
    /** 内部服务输出字段代码 **/
    private String isrvFieldCode;
    
    /** 内部服务输出字段名称 **/
    private String isrvFieldName;
    
    /** 内部服务评估方式 **/
    private String isrvEvalWay;
    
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
     * 设置内部服务ID
     * @param isrvModelId
     */
    public void setIsrvModelId(String isrvModelId) {
        this.isrvModelId = isrvModelId;
    }

    /**
     * 获取内部服务ID
     * @return String
     */
    public String getIsrvModelId() {
        return this.isrvModelId;
    }

    /**
     * 设置内部服务代码
     * @param isrvModelCode
     */
    public void setIsrvModelCode(String isrvModelCode) {
        this.isrvModelCode = isrvModelCode;
    }

    /**
     * 获取内部服务代码
     * @return String
     */
    public String getIsrvModelCode() {
        return this.isrvModelCode;
    }

    /**
     * 设置内部服务名称
     * @param isrvModelName
     */
    public void setIsrvModelName(String isrvModelName) {
        this.isrvModelName = isrvModelName;
    }

    /**
     * 获取内部服务名称
     * @return String
     */
    public String getIsrvModelName() {
        return this.isrvModelName;
    }

    /**
     * 设置内部服务输出字段ID
     * @param isrvFieldId
     */
    public void setIsrvFieldId(String isrvFieldId) {
        this.isrvFieldId = isrvFieldId;
    }

    /**
     * 获取内部服务输出字段ID
     * @return String
     */
    public String getIsrvFieldId() {
        return this.isrvFieldId;
    }

    /**
     * 设置内部服务输出字段代码
     * @param isrvFieldCode
     */
    public void setIsrvFieldCode(String isrvFieldCode) {
        this.isrvFieldCode = isrvFieldCode;
    }

    /**
     * 获取内部服务输出字段代码
     * @return String
     */
    public String getIsrvFieldCode() {
        return this.isrvFieldCode;
    }

    /**
     * 设置内部服务输出字段名称
     * @param isrvFieldName
     */
    public void setIsrvFieldName(String isrvFieldName) {
        this.isrvFieldName = isrvFieldName;
    }

    /**
     * 获取内部服务输出字段名称
     * @return String
     */
    public String getIsrvFieldName() {
        return this.isrvFieldName;
    }

    /**
     * 设置内部服务评估方式
     * @param isrvEvalWay
     */
    public void setIsrvEvalWay(String isrvEvalWay) {
        this.isrvEvalWay = isrvEvalWay;
    }

    /**
     * 获取内部服务评估方式
     * @return String
     */
    public String getIsrvEvalWay() {
        return this.isrvEvalWay;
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
