/*
 * Gathers the shown details of one app into a single mutable holder. It covers identity and
 * version, the subs entry and template it uses, action code and state, audit users and times,
 * business database and related app links, validation and data-mark results, counts of models,
 * pages, menus and sdks, and list-valued filters. It extends PaasAppsMeasurePO and overrides the
 * appId, all and three rate accessors without calling super, so those values live in this class's
 * own fields. Parent code that calls these methods also sees these fields. Getters return the
 * stored objects directly, lists included, and setters store what they receive without copying,
 * checking or defaulting.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import java.math.BigDecimal;
import java.util.List;

/**
 * <p>应用信息实体定义</p>
 *
 */
public class PaasAppsInfoPO extends PaasAppsMeasurePO {

    /**
     * Fixed version id. Where the class hierarchy is serializable, adding or removing fields here
     * does not by itself change the stream version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Explicit no-argument constructor. Every field is a reference type, so all of them, counts
     * and lists included, start as null.
     */
    public PaasAppsInfoPO() {

    }


    /**
     * Backs the overridden getAppId and setAppId below. Those overrides never call super, so any
     * storage the parent class has for the id is bypassed on this object.
     */
    private String appId;
    private String appCode;
    private String appName;
    private String archType;
    private String appVersion;
    private Integer appOrder;
    private String subsId;
    private String subsCode;
    private String subsName;
    private String appTemplateId;
    private String appTemplateName;
    private String appActionCode;
    /**
     * The action code and state are set separately. Nothing here limits their values or keeps the
     * two consistent with each other or with actionList.
     */
    private String appActionState;
    private String createUser;
    private String createTime;
    private String lastUpdateUser;
    /**
     * Like every time field in this class, it is a plain string that is never parsed, so its
     * format is set only by whoever calls the setter.
     */
    private String lastUpdateTime;
    private String batchSerialNo;
    private String appType;

    private String refSysCode;
    private String refSysName;
    private String refAppId;
    private String appDesc;
    private String appMavenPom;
    private String refMarketAppid;
    private String appAdminType;//应用管理方式
    private String appCreateWay;//应用创建方式
    private String appGitUrl;
    private String appGroup;
    private String appCategory;
    private String appLayer;

    //应用对应的业务库信息
    private String bizDbOption;
    private String bizDbDbms;
    private String bizDbName;
    private String bizDbCnname;

    //应用是否关联SaaS
    private String linkedSaas;
    //应用关联的数据库应用ID/CODE/NAME
    private String refDbAppid;
    private String refDbAppcode;
    private String refDbAppname;
    private String validateState;
    private String validateTime;
    /**
     * Rates are BigDecimal, so equals treats 0.5 and 0.50 as different; use compareTo to compare
     * values. These fields also back overridden accessors below that bypass the parent's storage.
     */
    private BigDecimal fieldCnRate;
    private BigDecimal fieldStdFlagRate;
    private BigDecimal fieldMarkFlagRate;
    private String dataMarkStat;
    private String dataMarkTime;
    private String dataMarkFlag;
    private String codeStyle;
    /**
     * 模块下模型个数
     */
    private Integer tableModelNum;
    /**
     * Counts are boxed Integers, so null means not set and differs from 0. Adding or comparing a
     * null count through unboxing throws NullPointerException.
     */
    private Integer srvModelNum;
    private Integer pageNum;
    private Integer menuNum;
    private Integer sdkNum;
    private Integer sdkComNum;


    /**
     * Backs the overridden getAll and setAll below. Any storage the parent has for this value is
     * bypassed on this object.
     */
    private String all;

    /**
     * List fields are held by reference. A list passed to a setter and the one a getter returns
     * are the same object, so later changes by the caller show up here.
     */
    private List<String> appTypes;
    private List<String> appCategorys;
    private List<PaasAppsActionPO> actionList;

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppType() {
        return appType;
    }

    /**
     * Overrides the parent's setter without calling super, so only this class's appId field
     * changes.
     */
    @Override
    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public void setArchType(String archType) {
        this.archType = archType;
    }

    public String getArchType() {
        return archType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * No range or uniqueness check. A null or repeated order is stored as given.
     */
    public void setAppOrder(Integer appOrder) {
        this.appOrder = appOrder;
    }

    public Integer getAppOrder() {
        return appOrder;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getSubsId() {
        return subsId;
    }

    public void setSubsCode(String subsCode) {
        this.subsCode = subsCode;
    }

    public String getSubsCode() {
        return subsCode;
    }

    public void setSubsName(String subsName) {
        this.subsName = subsName;
    }

    public String getSubsName() {
        return subsName;
    }

    public void setAppTemplateId(String appTemplateId) {
        this.appTemplateId = appTemplateId;
    }

    public String getAppTemplateId() {
        return appTemplateId;
    }

    public void setAppTemplateName(String appTemplateName) {
        this.appTemplateName = appTemplateName;
    }

    public String getAppTemplateName() {
        return appTemplateName;
    }

    public void setAppActionCode(String appActionCode) {
        this.appActionCode = appActionCode;
    }

    public String getAppActionCode() {
        return appActionCode;
    }

    public void setAppActionState(String appActionState) {
        this.appActionState = appActionState;
    }

    public String getAppActionState() {
        return appActionState;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setLastUpdateUser(String lastUpdateUser) {
        this.lastUpdateUser = lastUpdateUser;
    }

    public String getLastUpdateUser() {
        return lastUpdateUser;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setBatchSerialNo(String batchSerialNo) {
        this.batchSerialNo = batchSerialNo;
    }

    public String getBatchSerialNo() {
        return batchSerialNo;
    }

    public Integer getTableModelNum() {
        return tableModelNum;
    }

    public void setTableModelNum(Integer tableModelNum) {
        this.tableModelNum = tableModelNum;
    }

    public Integer getSrvModelNum() {
        return srvModelNum;
    }

    public void setSrvModelNum(Integer srvModelNum) {
        this.srvModelNum = srvModelNum;
    }

    public String getRefSysCode() {
        return refSysCode;
    }

    public void setRefSysCode(String refSysCode) {
        this.refSysCode = refSysCode;
    }

    public String getRefSysName() {
        return refSysName;
    }

    public void setRefSysName(String refSysName) {
        this.refSysName = refSysName;
    }

    public String getRefAppId() {
        return refAppId;
    }

    public void setRefAppId(String refAppId) {
        this.refAppId = refAppId;
    }


    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public String getAppMavenPom() {
        return appMavenPom;
    }

    public void setAppMavenPom(String appMavenPom) {
        this.appMavenPom = appMavenPom;
    }

    public String getRefMarketAppid() {
        return refMarketAppid;
    }

    public void setRefMarketAppid(String refMarketAppid) {
        this.refMarketAppid = refMarketAppid;
    }

    public String getAppAdminType() {
        return appAdminType;
    }

    public void setAppAdminType(String appAdminType) {
        this.appAdminType = appAdminType;
    }

    /**
     * Overridden without calling super, so the parent's getAll is never reached through this
     * object.
     */
    @Override
    public String getAll() {
        return all;
    }

    @Override
    public void setAll(String all) {
        this.all = all;
    }

    public String getAppCreateWay() {
        return appCreateWay;
    }

    public void setAppCreateWay(String appCreateWay) {
        this.appCreateWay = appCreateWay;
    }

    public List<String> getAppTypes() {
        return appTypes;
    }

    /**
     * Stores the caller's list itself. A null argument is accepted and later read back as null.
     */
    public void setAppTypes(List<String> appTypes) {
        this.appTypes = appTypes;
    }

    public String getAppGitUrl() {
        return appGitUrl;
    }

    public void setAppGitUrl(String appGitUrl) {
        this.appGitUrl = appGitUrl;
    }

    public String getAppGroup() {
        return appGroup;
    }

    public void setAppGroup(String appGroup) {
        this.appGroup = appGroup;
    }

    public String getAppCategory() {
        return appCategory;
    }

    public void setAppCategory(String appCategory) {
        this.appCategory = appCategory;
    }

    public String getBizDbOption() {
        return bizDbOption;
    }

    public void setBizDbOption(String bizDbOption) {
        this.bizDbOption = bizDbOption;
    }

    public String getBizDbDbms() {
        return bizDbDbms;
    }

    public void setBizDbDbms(String bizDbDbms) {
        this.bizDbDbms = bizDbDbms;
    }

    public String getBizDbName() {
        return bizDbName;
    }

    public void setBizDbName(String bizDbName) {
        this.bizDbName = bizDbName;
    }

    public String getBizDbCnname() {
        return bizDbCnname;
    }

    public void setBizDbCnname(String bizDbCnname) {
        this.bizDbCnname = bizDbCnname;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getMenuNum() {
        return menuNum;
    }

    public void setMenuNum(Integer menuNum) {
        this.menuNum = menuNum;
    }

    /**
     * Held as a String rather than a boolean, so any value, including null, is stored. Callers
     * decide how to interpret it.
     */
    public String getLinkedSaas() {
        return linkedSaas;
    }

    public void setLinkedSaas(String linkedSaas) {
        this.linkedSaas = linkedSaas;
    }

    public String getRefDbAppid() {
        return refDbAppid;
    }

    public void setRefDbAppid(String refDbAppid) {
        this.refDbAppid = refDbAppid;
    }

    public String getRefDbAppcode() {
        return refDbAppcode;
    }

    public void setRefDbAppcode(String refDbAppcode) {
        this.refDbAppcode = refDbAppcode;
    }

    public String getRefDbAppname() {
        return refDbAppname;
    }

    public void setRefDbAppname(String refDbAppname) {
        this.refDbAppname = refDbAppname;
    }

    public List<PaasAppsActionPO> getActionList() {
        return actionList;
    }

    /**
     * Stores the given list itself, not a copy, so adding to it afterwards changes this object's
     * actions too.
     */
    public void setActionList(List<PaasAppsActionPO> actionList) {
        this.actionList = actionList;
    }


    public String getAppLayer() {
        return appLayer;
    }

    public void setAppLayer(String appLayer) {
        this.appLayer = appLayer;
    }

    /**
     * appIds and appIdList are two independent fields. Setting one never fills or updates the
     * other, so a writer must set whichever form its reader expects.
     */
    private String appIds;

    private List<String> appIdList;

    public String getAppIds() {
        return appIds;
    }

    public void setAppIds(String appIds) {
        this.appIds = appIds;
    }

    public List<String> getAppIdList() {
        return appIdList;
    }

    public void setAppIdList(List<String> appIdList) {
        this.appIdList = appIdList;
    }

    public Integer getSdkNum() {
        return sdkNum;
    }

    public void setSdkNum(Integer sdkNum) {
        this.sdkNum = sdkNum;
    }

    public Integer getSdkComNum() {
        return sdkComNum;
    }

    public void setSdkComNum(Integer sdkComNum) {
        this.sdkComNum = sdkComNum;
    }

    private String envId;
    /**
     * Boxed Integer: it is null until set and distinct from 0.
     */
    private Integer appInstNum;

    public String getEnvId() {
        return envId;
    }

    public void setEnvId(String envId) {
        this.envId = envId;
    }

    public Integer getAppInstNum() {
        return appInstNum;
    }

    public void setAppInstNum(Integer appInstNum) {
        this.appInstNum = appInstNum;
    }

    public String getValidateState() {
        return validateState;
    }

    public void setValidateState(String validateState) {
        this.validateState = validateState;
    }

    public String getValidateTime() {
        return validateTime;
    }

    public void setValidateTime(String validateTime) {
        this.validateTime = validateTime;
    }

    /**
     * Overrides the parent accessor without calling super and returns this class's field. Any
     * storage the parent has for this rate is bypassed.
     */
    @Override
    public BigDecimal getFieldCnRate() {
        return fieldCnRate;
    }

    @Override
    public void setFieldCnRate(BigDecimal fieldCnRate) {
        this.fieldCnRate = fieldCnRate;
    }

    @Override
    public BigDecimal getFieldStdFlagRate() {
        return fieldStdFlagRate;
    }

    @Override
    public void setFieldStdFlagRate(BigDecimal fieldStdFlagRate) {
        this.fieldStdFlagRate = fieldStdFlagRate;
    }

    @Override
    public BigDecimal getFieldMarkFlagRate() {
        return fieldMarkFlagRate;
    }

    @Override
    public void setFieldMarkFlagRate(BigDecimal fieldMarkFlagRate) {
        this.fieldMarkFlagRate = fieldMarkFlagRate;
    }

    public String getDataMarkStat() {
        return dataMarkStat;
    }

    public void setDataMarkStat(String dataMarkStat) {
        this.dataMarkStat = dataMarkStat;
    }

    public String getDataMarkTime() {
        return dataMarkTime;
    }

    public void setDataMarkTime(String dataMarkTime) {
        this.dataMarkTime = dataMarkTime;
    }

    public String getDataMarkFlag() {
        return dataMarkFlag;
    }

    public void setDataMarkFlag(String dataMarkFlag) {
        this.dataMarkFlag = dataMarkFlag;
    }
    /**
     * Returns the stored list itself, so changes made through the returned list alter this object.
     */
    public List<String> getAppCategorys() {
        return appCategorys;
    }

    public void setAppCategorys(List<String> appCategorys) {
        this.appCategorys = appCategorys;
    }
    /**
     * Independent strings with no link to any other field here. Both start null and are never
     * defaulted.
     */
    private String ecsId;
    private String projectId;

    public String getEcsId() {
        return ecsId;
    }

    public void setEcsId(String ecsId) {
        this.ecsId = ecsId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getCodeStyle() {
        return codeStyle;
    }

    public void setCodeStyle(String codeStyle) {
        this.codeStyle = codeStyle;
    }

    /**
     * Kept separate from menuNum; setting one does not change the other.
     */
    private String menuType ;

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }
}
