package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * 内部服务--编排表格管理
 */
public class OsrvArrangeTable extends BaseInfo{

    private static final long serialVersionUID = 1L;
    
    /** 编排行编码 **/
    private String tableRowId;
    
    /** 编排行序号 **/
    private Integer tableRowNo;
    
    /** 服务模型ID **/
    private String srvModelId;
    
    /** 编排逻辑名称 **/
    private String rowCondName;
    
    /** 编排逻辑表达式 **/
    private String rowCondExpression;
    
    /** 编排行操作类型 **/
    private String rowOpType;
    
    /** 操作目标标识 **/
    private String rowOpTargetId;
    
    /** 操作目标名称 **/
    private String rowOpTargetName;
    
    /** 成功后处理 **/
    private String rowSuccess;
    
    /** 失败后处理 **/
    private String rowFailed;
    
    /** 备注信息 **/
    private String rowContent;
    
    /** 编排行拷贝ID **/
    private String rowOpCopyId;
    
    /** 条件有效性设置 **/
    private Integer rowCondEffect;
    
    /** 所属编排段 **/
    private String sectionId;
    

    /**
     * 设置编排行编码
     * @param tableRowId
     */
    public void setTableRowId(String tableRowId) {
        this.tableRowId = tableRowId;
    }

    /**
     * 获取编排行编码
     * @return String
     */
    public String getTableRowId() {
        return this.tableRowId;
    }

    /**
     * 设置编排行序号
     * @param tableRowNo
     */
    public void setTableRowNo(Integer tableRowNo) {
        this.tableRowNo = tableRowNo;
    }

    /**
     * 获取编排行序号
     * @return Integer
     */
    public Integer getTableRowNo() {
        return this.tableRowNo;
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
     * 设置编排逻辑名称
     * @param rowCondName
     */
    public void setRowCondName(String rowCondName) {
        this.rowCondName = rowCondName;
    }

    /**
     * 获取编排逻辑名称
     * @return String
     */
    public String getRowCondName() {
        return this.rowCondName;
    }

    /**
     * 设置编排逻辑表达式
     * @param rowCondExpression
     */
    public void setRowCondExpression(String rowCondExpression) {
        this.rowCondExpression = rowCondExpression;
    }

    /**
     * 获取编排逻辑表达式
     * @return String
     */
    public String getRowCondExpression() {
        return this.rowCondExpression;
    }

    /**
     * 设置编排行操作类型
     * @param rowOpType
     */
    public void setRowOpType(String rowOpType) {
        this.rowOpType = rowOpType;
    }

    /**
     * 获取编排行操作类型
     * @return String
     */
    public String getRowOpType() {
        return this.rowOpType;
    }

    /**
     * 设置操作目标标识
     * @param rowOpTargetId
     */
    public void setRowOpTargetId(String rowOpTargetId) {
        this.rowOpTargetId = rowOpTargetId;
    }

    /**
     * 获取操作目标标识
     * @return String
     */
    public String getRowOpTargetId() {
        return this.rowOpTargetId;
    }

    /**
     * 设置操作目标名称
     * @param rowOpTargetName
     */
    public void setRowOpTargetName(String rowOpTargetName) {
        this.rowOpTargetName = rowOpTargetName;
    }

    /**
     * 获取操作目标名称
     * @return String
     */
    public String getRowOpTargetName() {
        return this.rowOpTargetName;
    }

    /**
     * 获取成功后处理
     * @return String
     */
    public String getRowSuccess() {
        return rowSuccess;
    }

    /**
     * 设置成功后处理
     * @param rowSuccess
     */
    public void setRowSuccess(String rowSuccess) {
        this.rowSuccess = rowSuccess;
    }

    /**
     * 获取失败后处理
     * @return String
     */
    public String getRowFailed() {
        return rowFailed;
    }

    /**
     * 设置失败后处理
     * @param rowFailed
     */
    public void setRowFailed(String rowFailed) {
        this.rowFailed = rowFailed;
    }

    /**
     * 获取备注信息
     * @return String
     */
    public String getRowContent() {
        return rowContent;
    }

    /**
     * 设置备注信息
     * @param rowContent
     */
    public void setRowContent(String rowContent) {
        this.rowContent = rowContent;
    }

    /**
     * 获取编排行拷贝ID
     * @return String
     */
    public String getRowOpCopyId() {
        return rowOpCopyId;
    }

    /**
     * 设置编排行拷贝ID
     * @param rowOpCopyId
     */
    public void setRowOpCopyId(String rowOpCopyId) {
        this.rowOpCopyId = rowOpCopyId;
    }

    /**
     * 获取条件有效性设置
     * @return Integer
     */
    public Integer getRowCondEffect() {
        return rowCondEffect;
    }

    /**
     * 设置条件有效性设置
     * @param rowCondEffect
     */
    public void setRowCondEffect(Integer rowCondEffect) {
        this.rowCondEffect = rowCondEffect;
    }

    /**
     * 获取所属编排段
     * @return String
     */
    public String getSectionId() {
        return sectionId;
    }

    /**
     * 设置所属编排段
     * @param sectionId
     */
    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }
}
