package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * 应用管理
 */
public class PaasAppsInfo extends BaseInfo{

    private static final long serialVersionUID = 1L;
    
    /** 应用标识 **/
    private String appId;
    
    /** 应用编号 **/
    private String appCode;
    
    /** 应用名称 **/
    private String appName;
    
    /** 系统类型 **/
    private String archType;
    
    /** 应用版本 **/
    private String appVersion;
    
    /** 应用排序 **/
    private Integer appOrder;
    
    /** 所属分系统标识 **/
    private String subsId;
    
    /** 所属分系统编号 **/
    private String subsCode;
    
    /** 所属分系统名称 **/
    private String subsName;
    
    /** 应用模板标识 **/
    private String appTemplateId;
    
    /** 应用模板名称 **/
    private String appTemplateName;
    
    /** 动作代码 **/
    private String appActionCode;
    
    /** 动作状态 **/
    private String appActionState;
    
    /** 创建人 **/
    private String createUser;
    
    /** 创建时间 **/
    private String createTime;
    
    /** 更新人 **/
    private String lastUpdateUser;
    
    /** 更新时间 **/
    private String lastUpdateTime;
    
    /** 批次号 **/
    private String batchSerialNo;
    
    /** 应用类型 **/
    private String appType;
    
    /** 所属系统编码 **/
    private String refSysCode;
    
    /** 所属系统名称 **/
    private String refSysName;
    
    /** 所属构件应用 **/
    private String refAppId;
    
    /** 应用描述 **/
    private String appDesc;
    
    /** 缺省maven工程文件ID **/
    private String appMavenPom;
    
    /** 应用在构件市场的唯一标识 **/
    private String refMarketAppid;
    
    /** 应用管理模式 **/
    private String appAdminType;
    
    /** 应用创建方式 **/
    private String appCreateWay;
    
    /** GIT地址 **/
    private String appGitUrl;
    
    /** Group标识 **/
    private String appGroup;
    
    /** 应用分类 **/
    private String appCategory;
    
    /** 应用归属 **/
    private String appLayer;
    
    /** 业务库信息筛选 **/
    private String bizDbOption;
    
    /** 业务库数据库类型 **/
    private String bizDbDbms;
    
    /** 业务库使用名称 **/
    private String bizDbName;
    
    /** 业务库使用名称中文 **/
    private String bizDbCnname;
    
    /** 联合SaaS部署-关联应用 **/
    private String linkedSaas;
    
    /** 所属构件-数据库-的应用ID **/
    private String refDbAppid;
    
    /** 所属构件-数据库-的应用Code **/
    private String refDbAppcode;
    
    /** 所属构件-数据库-的应用Name **/
    private String refDbAppname;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }


    /**
     * 设置应用标识
     * @param appId
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * 获取应用标识
     * @return String
     */
    public String getAppId() {
        return this.appId;
    }

    /**
     * 设置应用编号
     * @param appCode
     */
    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    /**
     * 获取应用编号
     * @return String
     */
    public String getAppCode() {
        return this.appCode;
    }

    /**
     * 设置应用名称
     * @param appName
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * 获取应用名称
     * @return String
     */
    public String getAppName() {
        return this.appName;
    }

    /**
     * 设置系统类型
     * @param archType
     */
    public void setArchType(String archType) {
        this.archType = archType;
    }

    /**
     * 获取系统类型
     * @return String
     */
    public String getArchType() {
        return this.archType;
    }

    /**
     * 设置应用版本
     * @param appVersion
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * 获取应用版本
     * @return String
     */
    public String getAppVersion() {
        return this.appVersion;
    }

    /**
     * 设置应用排序
     * @param appOrder
     */
    public void setAppOrder(Integer appOrder) {
        this.appOrder = appOrder;
    }

    /**
     * 获取应用排序
     * @return Integer
     */
    public Integer getAppOrder() {
        return this.appOrder;
    }

    /**
     * 设置所属分系统标识
     * @param subsId
     */
    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    /**
     * 获取所属分系统标识
     * @return String
     */
    public String getSubsId() {
        return this.subsId;
    }

    /**
     * 设置所属分系统编号
     * @param subsCode
     */
    public void setSubsCode(String subsCode) {
        this.subsCode = subsCode;
    }

    /**
     * 获取所属分系统编号
     * @return String
     */
    public String getSubsCode() {
        return this.subsCode;
    }

    /**
     * 设置所属分系统名称
     * @param subsName
     */
    public void setSubsName(String subsName) {
        this.subsName = subsName;
    }

    /**
     * 获取所属分系统名称
     * @return String
     */
    public String getSubsName() {
        return this.subsName;
    }

    /**
     * 设置应用模板标识
     * @param appTemplateId
     */
    public void setAppTemplateId(String appTemplateId) {
        this.appTemplateId = appTemplateId;
    }

    /**
     * 获取应用模板标识
     * @return String
     */
    public String getAppTemplateId() {
        return this.appTemplateId;
    }

    /**
     * 设置应用模板名称
     * @param appTemplateName
     */
    public void setAppTemplateName(String appTemplateName) {
        this.appTemplateName = appTemplateName;
    }

    /**
     * 获取应用模板名称
     * @return String
     */
    public String getAppTemplateName() {
        return this.appTemplateName;
    }

    /**
     * 设置动作代码
     * @param appActionCode
     */
    public void setAppActionCode(String appActionCode) {
        this.appActionCode = appActionCode;
    }

    /**
     * 获取动作代码
     * @return String
     */
    public String getAppActionCode() {
        return this.appActionCode;
    }

    /**
     * 设置动作状态
     * @param appActionState
     */
    public void setAppActionState(String appActionState) {
        this.appActionState = appActionState;
    }

    /**
     * 获取动作状态
     * @return String
     */
    public String getAppActionState() {
        return this.appActionState;
    }

    /**
     * 设置创建人
     * @param createUser
     */
    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * 获取创建人
     * @return String
     */
    public String getCreateUser() {
        return this.createUser;
    }

    /**
     * 设置创建时间
     * @param createTime
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * 获取创建时间
     * @return String
     */
    public String getCreateTime() {
        return this.createTime;
    }

    /**
     * 设置更新人
     * @param lastUpdateUser
     */
    public void setLastUpdateUser(String lastUpdateUser) {
        this.lastUpdateUser = lastUpdateUser;
    }

    /**
     * 获取更新人
     * @return String
     */
    public String getLastUpdateUser() {
        return this.lastUpdateUser;
    }

    /**
     * 设置更新时间
     * @param lastUpdateTime
     */
    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * 获取更新时间
     * @return String
     */
    public String getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    /**
     * 设置批次号
     * @param batchSerialNo
     */
    public void setBatchSerialNo(String batchSerialNo) {
        this.batchSerialNo = batchSerialNo;
    }

    /**
     * 获取批次号
     * @return String
     */
    public String getBatchSerialNo() {
        return this.batchSerialNo;
    }

    /**
     * 获取所属系统编码
     * @return refSysCode
     */
    public String getRefSysCode() {
        return refSysCode;
    }

    /**
     * 设置所属系统编码
     * @param refSysCode
     */
    public void setRefSysCode(String refSysCode) {
        this.refSysCode = refSysCode;
    }

    /**
     * 获取所属系统名称
     * @return refSysName
     */
    public String getRefSysName() {
        return refSysName;
    }

    /**
     * 设置所属系统名称
     * @param refSysName
     */
    public void setRefSysName(String refSysName) {
        this.refSysName = refSysName;
    }

    /**
     * 获取所属构件应用
     * @return refAppId
     */
    public String getRefAppId() {
        return refAppId;
    }

    /**
     * 设置所属构件应用
     * @param refAppId
     */
    public void setRefAppId(String refAppId) {
        this.refAppId = refAppId;
    }

    /**
     * 获取应用描述
     * @return appDesc
     */
    public String getAppDesc() {
        return appDesc;
    }

    /**
     * 设置应用描述
     * @param appDesc
     */
    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    /**
     * 获取缺省maven工程文件ID
     * @return appMavenPom
     */
    public String getAppMavenPom() {
        return appMavenPom;
    }

    /**
     * 设置缺省maven工程文件ID
     * @param appMavenPom
     */
    public void setAppMavenPom(String appMavenPom) {
        this.appMavenPom = appMavenPom;
    }

    /**
     * 获取应用在构件市场的唯一标识
     * @return refMarketAppid
     */
    public String getRefMarketAppid() {
        return refMarketAppid;
    }

    /**
     * 设置应用在构件市场的唯一标识
     * @param refMarketAppid
     */
    public void setRefMarketAppid(String refMarketAppid) {
        this.refMarketAppid = refMarketAppid;
    }

    /**
     * 获取应用管理模式
     * @return appAdminType
     */
    public String getAppAdminType() {
        return appAdminType;
    }

    /**
     * 设置应用管理模式
     * @param appAdminType
     */
    public void setAppAdminType(String appAdminType) {
        this.appAdminType = appAdminType;
    }

    /**
     * 获取应用创建方式
     * @return appCreateWay
     */
    public String getAppCreateWay() {
        return appCreateWay;
    }

    /**
     * 设置应用创建方式
     * @param appCreateWay
     */
    public void setAppCreateWay(String appCreateWay) {
        this.appCreateWay = appCreateWay;
    }

    /**
     * 获取GIT地址
     * @return appGitUrl
     */
    public String getAppGitUrl() {
        return appGitUrl;
    }

    /**
     * 设置GIT地址
     * @param appGitUrl
     */
    public void setAppGitUrl(String appGitUrl) {
        this.appGitUrl = appGitUrl;
    }

    /**
     * 获取Group标识
     * @return appGroup
     */
    public String getAppGroup() {
        return appGroup;
    }

    /**
     * 设置Group标识
     * @param appGroup
     */
    public void setAppGroup(String appGroup) {
        this.appGroup = appGroup;
    }

    /**
     * 获取应用分类
     * @return appCategory
     */
    public String getAppCategory() {
        return appCategory;
    }

    /**
     * 设置应用分类
     * @param appCategory
     */
    public void setAppCategory(String appCategory) {
        this.appCategory = appCategory;
    }

    /**
     * 获取业务库信息筛选
     * @return bizDbOption
     */
    public String getBizDbOption() {
        return bizDbOption;
    }

    /**
     * 设置业务库信息筛选
     * @param bizDbOption
     */
    public void setBizDbOption(String bizDbOption) {
        this.bizDbOption = bizDbOption;
    }

    /**
     * 获取业务库数据库类型
     * @return bizDbDbms
     */
    public String getBizDbDbms() {
        return bizDbDbms;
    }

    /**
     * 设置业务库数据库类型
     * @param bizDbDbms
     */
    public void setBizDbDbms(String bizDbDbms) {
        this.bizDbDbms = bizDbDbms;
    }

    /**
     * 获取业务库使用名称
     * @return bizDbName
     */
    public String getBizDbName() {
        return bizDbName;
    }

    /**
     * 设置业务库使用名称
     * @param bizDbName
     */
    public void setBizDbName(String bizDbName) {
        this.bizDbName = bizDbName;
    }

    /**
     * 获取业务库使用名称中文
     * @return bizDbCnname
     */
    public String getBizDbCnname() {
        return bizDbCnname;
    }

    /**
     * 设置业务库使用名称中文
     * @param bizDbCnname
     */
    public void setBizDbCnname(String bizDbCnname) {
        this.bizDbCnname = bizDbCnname;
    }

    /**
     * 获取联合SaaS部署-关联应用
     * @return linkedSaas
     */
    public String getLinkedSaas() {
        return linkedSaas;
    }

    /**
     * 设置联合SaaS部署-关联应用
     * @param linkedSaas
     */
    public void setLinkedSaas(String linkedSaas) {
        this.linkedSaas = linkedSaas;
    }

    /**
     * 获取所属构件-数据库-的应用ID
     * @return refDbAppid
     */
    public String getRefDbAppid() {
        return refDbAppid;
    }

    /**
     * 设置所属构件-数据库-的应用ID
     * @param refDbAppid
     */
    public void setRefDbAppid(String refDbAppid) {
        this.refDbAppid = refDbAppid;
    }

    /**
     * 获取所属构件-数据库-的应用Code
     * @return refDbAppcode
     */
    public String getRefDbAppcode() {
        return refDbAppcode;
    }

    /**
     * 设置所属构件-数据库-的应用Code
     * @param refDbAppcode
     */
    public void setRefDbAppcode(String refDbAppcode) {
        this.refDbAppcode = refDbAppcode;
    }

    /**
     * 获取所属构件-数据库-的应用Name
     * @return refDbAppname
     */
    public String getRefDbAppname() {
        return refDbAppname;
    }

    /**
     * 设置所属构件-数据库-的应用Name
     * @param refDbAppname
     */
    public void setRefDbAppname(String refDbAppname) {
        this.refDbAppname = refDbAppname;
    }

    /**
     * 获取应用归属
     * @return appLayer
     */
    public String getAppLayer() {
        return appLayer;
    }

    /**
     * 设置应用归属
     * @param appLayer
     */
    public void setAppLayer(String appLayer) {
        this.appLayer = appLayer;
    }
}
