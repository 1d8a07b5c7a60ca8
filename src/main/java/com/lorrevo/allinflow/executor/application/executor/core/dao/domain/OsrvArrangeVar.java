package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * 内部服务--服务模型与域变量关系管理
 */
public class OsrvArrangeVar extends BaseInfo{

    private static final long serialVersionUID = 1L;
    
    /** 域变量与服务模型编码 **/
    private String domainVarId;
    
    /** 服务模型编码 **/
    private String srvModelId;
    
    /** 域变量名 **/
    private String domainVarCode;
    
    /** 域变量中文名 **/
    private String domainVarName;
    
    /** 域变量类型 **/
    private String domainVarType;
    
    /** 表模型id **/
    private String tableModelId;
    
    /** 编排行序号 **/
    private Integer tableRowNo;

    /** 域变量为列表属性 **/
    private String listFlag;

    /**
     * 编排行ID
     */
    private String tableRowId;

    /**
     * 设置域变量与服务模型编码
     * @param domainVarId
     */
    public void setDomainVarId(String domainVarId) {
        this.domainVarId = domainVarId;
    }
    
    /**
     * 获取域变量与服务模型编码
     * @return String
     */
    public String getDomainVarId() {
        return this.domainVarId;
    }
    
    /**
     * 设置服务模型编码
     * @param srvModelId
     */
    public void setSrvModelId(String srvModelId) {
        this.srvModelId = srvModelId;
    }
    
    /**
     * 获取服务模型编码
     * @return String
     */
    public String getSrvModelId() {
        return this.srvModelId;
    }
    
    /**
     * 设置域变量名
     * @param domainVarCode
     */
    public void setDomainVarCode(String domainVarCode) {
        this.domainVarCode = domainVarCode;
    }
    
    /**
     * 获取域变量名
     * @return String
     */
    public String getDomainVarCode() {
        return this.domainVarCode;
    }
    
    /**
     * 设置域变量中文名
     * @param domainVarName
     */
    public void setDomainVarName(String domainVarName) {
        this.domainVarName = domainVarName;
    }
    
    /**
     * 获取域变量中文名
     * @return String
     */
    public String getDomainVarName() {
        return this.domainVarName;
    }
    
    /**
     * 设置域变量类型
     * @param domainVarType
     */
    public void setDomainVarType(String domainVarType) {
        this.domainVarType = domainVarType;
    }
    
    /**
     * 获取域变量类型
     * @return String
     */
    public String getDomainVarType() {
        return this.domainVarType;
    }
    
    /**
     * 设置表模型id
     * @param tableModelId
     */
    public void setTableModelId(String tableModelId) {
        this.tableModelId = tableModelId;
    }
    
    /**
     * 获取表模型id
     * @return String
     */
    public String getTableModelId() {
        return this.tableModelId;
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
     * 获取是否为列表属性
     * @return String
     */
    public String getListFlag() {
        return listFlag;
    }

    /**
     * 设置是否为列表属性
     * @param listFlag
     */
    public void setListFlag(String listFlag) {
        this.listFlag = listFlag;
    }

    /**
     * 获取编排行ID
     *
     * @return String
     */
    public String getTableRowId() {
        return tableRowId;
    }

    /**
     * 设置编排行ID
     *
     * @param tableRowId
     */
    public void setTableRowId(String tableRowId) {
        this.tableRowId = tableRowId;
    }
}
