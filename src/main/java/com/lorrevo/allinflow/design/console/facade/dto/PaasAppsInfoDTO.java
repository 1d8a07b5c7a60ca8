/*
 * Carries one application record for the design console facade. It holds identity, owning
 * subsystem, template, audit fields, the linked business database, model and SDK counts,
 * field-ratio measures, and inputs used only for queries or generation. It extends
 * PaasAppsMeasureDTO, so it also holds whatever that base class defines. Every field is a plain
 * get/set pair with no validation, defaulting or copying, so any field may be null, and callers
 * decide which ones a given operation needs. The only derived value is diffPrefix, which builds a
 * '#'-prefixed key from appId. Fields tagged @Describe carry a Chinese label, and some also name a
 * type class.
 */
package com.lorrevo.allinflow.design.console.facade.dto;

import com.lorrevo.allinflow.design.console.types.AppCategory;
import com.lorrevo.allinflow.design.console.types.AppType;
import com.lorrevo.allinflow.design.console.types.BizDbOption;
import com.lorrevo.allinflow.design.console.types.YesOrNO;

import java.math.BigDecimal;
import java.util.List;

/**
 * 创建 应用管理 DTO模型
 */
public class PaasAppsInfoDTO extends PaasAppsMeasureDTO {

    /**
     * Fixed at 1L, so previously serialized instances stay readable only while the field layout
     * stays compatible; changing this value makes those streams fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Leaves every reference field null, the boolean noCopyTemplate false and the int projectDbms
     * 0; nothing is filled in until the setters are called.
     */
    public PaasAppsInfoDTO() {}

    /** 转换diff对象主键值格式 **/
    public String diffPrefix() {
        // Goes through getAppId rather than the field, so a subclass that overrides the getter
        // changes the key too.
        String id = this.getAppId();
        // Prefixes the id with '#', so appId "A01" gives "#A01"; with no appId set, String.format
        // renders null as text and the result is "#null".
        return String.format("#%s", id);
    }
    /** 应用编号 **/
    @Describe("应用编号")
    private String appId;
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * diffPrefix also reads this value, so the diff key follows whatever is stored here.
     */
    public String getAppId() {
        return this.appId;
    }
    /** 应用简称 **/
    @Describe("应用简称")
    private String appCode;
    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppCode() {
        return this.appCode;
    }
    /** 应用名称 **/
    @Describe("应用名称")
    private String appName;
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return this.appName;
    }
    /** 架构类型 **/
    @Describe("架构类型")
    private String archType;
    public void setArchType(String archType) {
        this.archType = archType;
    }

    public String getArchType() {
        return this.archType;
    }
    /** 应用版本 **/
    @Describe("应用版本")
    private String appVersion;
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return this.appVersion;
    }
    /** 应用排列顺序 **/
    @Describe("应用排列顺序")
    private Integer appOrder;
    public void setAppOrder(Integer appOrder) {
        this.appOrder = appOrder;
    }

    /**
     * Boxed Integer, so an unset order stays null rather than 0; any sorting on it has to allow
     * for null.
     */
    public Integer getAppOrder() {
        return this.appOrder;
    }
    /** 应用系统编号 **/
    @Describe("应用系统编号")
    private String subsId;
    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getSubsId() {
        return this.subsId;
    }
    /** 应用系统简称 **/
    @Describe("应用系统简称")
    private String subsCode;
    public void setSubsCode(String subsCode) {
        this.subsCode = subsCode;
    }

    public String getSubsCode() {
        return this.subsCode;
    }
    /** 应用系统名称 **/
    @Describe("应用系统名称")
    private String subsName;
    public void setSubsName(String subsName) {
        this.subsName = subsName;
    }

    public String getSubsName() {
        return this.subsName;
    }
    /** 应用模板标识 **/
    @Describe("应用模板标识")
    private String appTemplateId;
    public void setAppTemplateId(String appTemplateId) {
        this.appTemplateId = appTemplateId;
    }

    public String getAppTemplateId() {
        return this.appTemplateId;
    }
    /** 应用模板名称 **/
    @Describe("应用模板名称")
    private String appTemplateName;
    public void setAppTemplateName(String appTemplateName) {
        this.appTemplateName = appTemplateName;
    }

    public String getAppTemplateName() {
        return this.appTemplateName;
    }
    /** 应用操作类型 **/
    private String appActionCode;
    public void setAppActionCode(String appActionCode) {
        this.appActionCode = appActionCode;
    }

    public String getAppActionCode() {
        return this.appActionCode;
    }
    /** 应用操作状态 **/
    private String appActionState;
    public void setAppActionState(String appActionState) {
        this.appActionState = appActionState;
    }

    public String getAppActionState() {
        return this.appActionState;
    }
    /** 创建用户 **/
    private String createUser;
    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return this.createUser;
    }
    /** 创建时间 **/
    private String createTime;
    /**
     * Kept as a String with no parsing or format check; the format is whatever the filler
     * supplies, and the same holds for lastUpdateTime, validateTime and dataMarkTime.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return this.createTime;
    }
    /** 最后更新用户 **/
    private String lastUpdateUser;
    public void setLastUpdateUser(String lastUpdateUser) {
        this.lastUpdateUser = lastUpdateUser;
    }

    public String getLastUpdateUser() {
        return this.lastUpdateUser;
    }
    /** 最后一次更新时间 **/
    private String lastUpdateTime;
    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getLastUpdateTime() {
        return this.lastUpdateTime;
    }
    /** 批次流水号 **/
    private String batchSerialNo;
    public void setBatchSerialNo(String batchSerialNo) {
        this.batchSerialNo = batchSerialNo;
    }

    public String getBatchSerialNo() {
        return this.batchSerialNo;
    }
    /** 领域应用分类 **/
    @Describe(value = "领域应用分类", type = AppType.class)
    private String appType;
    public String getAppType() {
        return appType;
    }
    public void setAppType(String appType) {
        this.appType = appType;
    }
    /** 表模型数量 **/
    private Integer tableModelNum;
    /**
     * The table and service model counts are boxed, so null means not filled in, which is
     * different from a count of 0.
     */
    public Integer getTableModelNum() {
        return tableModelNum;
    }
    public void setTableModelNum(Integer tableModelNum) {
        this.tableModelNum = tableModelNum;
    }
    /** 功能模型数量 **/
    private Integer srvModelNum;
    public Integer getSrvModelNum() {
        return srvModelNum;
    }
    public void setSrvModelNum(Integer srvModelNum) {
        this.srvModelNum = srvModelNum;
    }

    /**
     * These three reference fields have no label and no comment; each is a plain carrier with
     * accessors below.
     */
    private String refSysCode;
    private String refSysName;
    private String refAppId;

    @Describe("应用描述")
    private String appDesc;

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

    @Describe("依赖地址")
    private String appMavenPom;

    public String getAppMavenPom() {
        return appMavenPom;
    }

    public void setAppMavenPom(String appMavenPom) {
        this.appMavenPom = appMavenPom;
    }
    /**
     * Separate from refAppId; the two are set and read independently.
     */
    private String refMarketAppid;

    public String getRefMarketAppid() {
        return refMarketAppid;
    }
    public void setRefMarketAppid(String refMarketAppid) {
        this.refMarketAppid = refMarketAppid;
    }

    private String appAdminType;

    public String getAppAdminType() { return appAdminType; }

    public void setAppAdminType(String appAdminType) { this.appAdminType = appAdminType; }

    /***********通过引入模型生成模型start*******/
    private String appCreateWay;
    public String getAppCreateWay() { return appCreateWay; }
    public void setAppCreateWay(String appCreateWay) { this.appCreateWay = appCreateWay; }
    /**
     * Multi-valued counterpart of appType for the import-driven creation path marked above. The
     * setter keeps the caller's list itself, so later changes to that list show through the
     * getter.
     */
    private List<String> appTypes;
    public List<String> getAppTypes() { return appTypes; }
    public void setAppTypes(List<String> appTypes) { this.appTypes = appTypes; }
    /***********通过引入模型生成模型end*******/
    /** 应用git地址 **/
    @Describe("应用git地址")
    private String appGitUrl;

    public String getAppGitUrl() {
        return appGitUrl;
    }

    public void setAppGitUrl(String appGitUrl) {
        this.appGitUrl = appGitUrl;
    }
    /** 应用分组 **/
    @Describe("应用分组")
    private String appGroup;
    public void setAppGroup(String appGroup) {
        this.appGroup = appGroup;
    }

    public String getAppGroup() {
        return this.appGroup;
    }
    /** 应用大类 **/
    @Describe(value = "应用大类", type = AppCategory.class)
    private String appCategory;
    public void setAppCategory(String appCategory) {
        this.appCategory = appCategory;
    }

    public String getAppCategory() {
        return this.appCategory;
    }
    /** 关联数据库选项 **/
    @Describe(value = "关联数据库选项", type = BizDbOption.class)
    private String bizDbOption;

    /**
     * Tagged with BizDbOption; together with bizDbDbms, bizDbName and bizDbCnname it describes the
     * linked business database, but nothing here requires the four to be set together.
     */
    public String getBizDbOption() {
        return bizDbOption;
    }

    public void setBizDbOption(String bizDbOption) {
        this.bizDbOption = bizDbOption;
    }
    /** 业务数据库类型 **/
    @Describe("业务数据库类型")
    private String bizDbDbms;

    public String getBizDbDbms() {
        return bizDbDbms;
    }

    public void setBizDbDbms(String bizDbDbms) {
        this.bizDbDbms = bizDbDbms;
    }
    /** 业务数据库名称 **/
    private String bizDbName;

    public String getBizDbName() {
        return bizDbName;
    }
    public void setBizDbName(String bizDbName) {
        this.bizDbName = bizDbName;
    }
    /** 业务数据库中文名称 **/
    private String bizDbCnname;

    public String getBizDbCnname() {
        return bizDbCnname;
    }

    public void setBizDbCnname(String bizDbCnname) {
        this.bizDbCnname = bizDbCnname;
    }
    /** 页面模型数量 **/
    private Integer pageNum;

    /**
     * Per its comment this is the number of page models, not a paging parameter.
     */
    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    /** 菜单数量 **/
    private Integer menuNum;

    public Integer getMenuNum() {
        return menuNum;
    }

    public void setMenuNum(Integer menuNum) {
        this.menuNum = menuNum;
    }

    /** 是否挂接到应用门户 **/
    @Describe(value = "是否挂接到应用门户", type = YesOrNO.class)
    private String linkedSaas;

    /**
     * Stored as a String even though the tag names YesOrNO; nothing converts it to a boolean.
     */
    public String getLinkedSaas() {
        return linkedSaas;
    }

    public void setLinkedSaas(String linkedSaas) {
        this.linkedSaas = linkedSaas;
    }

    /** 关联数据库应用编号 **/
    @Describe("关联数据库应用编号")
    private String refDbAppid;
    /**
     * The three refDb fields describe a related application by id, code and name; they are
     * independent of refAppId and refMarketAppid.
     */
    public String getRefDbAppid() {
        return refDbAppid;
    }
    public void setRefDbAppid(String refDbAppid) {
        this.refDbAppid = refDbAppid;
    }

    /** 关联数据库应用简称 **/
    @Describe("关联数据库应用简称")
    private String refDbAppcode;
    public String getRefDbAppcode() {
        return refDbAppcode;
    }
    public void setRefDbAppcode(String refDbAppcode) {
        this.refDbAppcode = refDbAppcode;
    }

    /** 关联数据库应用名称 **/
    @Describe("关联数据库应用名称")
    private String refDbAppname;
    public String getRefDbAppname() {
        return refDbAppname;
    }
    public void setRefDbAppname(String refDbAppname) {
        this.refDbAppname = refDbAppname;
    }

    /** 应用校验状态 **/
    private String validateState;
    public String getValidateState() {
        return this.validateState;
    }
    public void setValidateState(String validateState) {
        this.validateState = validateState;
    }
    /** 应用校验时间 **/
    private String validateTime;
    public String getValidateTime() {
        return this.validateTime;
    }
    public void setValidateTime(String validateTime) {
        this.validateTime = validateTime;
    }
    /** 中文字段占比 **/
    private BigDecimal fieldCnRate;

    /**
     * The three ratio fields hold the BigDecimal as given, with no scale, rounding or 0–1 range
     * enforced here.
     */
    public BigDecimal getFieldCnRate() {
        return fieldCnRate;
    }

    public void setFieldCnRate(BigDecimal fieldCnRate) {
        this.fieldCnRate = fieldCnRate;
    }

    /** 对照规范字段占比 **/
    private BigDecimal fieldStdFlagRate;

    public BigDecimal getFieldStdFlagRate() {
        return fieldStdFlagRate;
    }

    public void setFieldStdFlagRate(BigDecimal fieldStdFlagRate) {
        this.fieldStdFlagRate = fieldStdFlagRate;
    }

    /** 数据标识字段占比 **/
    private BigDecimal fieldMarkFlagRate;

    public BigDecimal getFieldMarkFlagRate() {
        return fieldMarkFlagRate;
    }

    public void setFieldMarkFlagRate(BigDecimal fieldMarkFlagRate) {
        this.fieldMarkFlagRate = fieldMarkFlagRate;
    }

    /** 数据标识状态 **/
    private String dataMarkStat;

    public String getDataMarkStat() {
        return dataMarkStat;
    }

    public void setDataMarkStat(String dataMarkStat) {
        this.dataMarkStat = dataMarkStat;
    }

    /** 数据标识时间 **/
    private String dataMarkTime;

    public String getDataMarkTime() {
        return dataMarkTime;
    }

    public void setDataMarkTime(String dataMarkTime) {
        this.dataMarkTime = dataMarkTime;
    }

    /** 使用新数据标识 **/
    private String dataMarkFlag;

    /**
     * A flag kept as a String; this class attaches no allowed values to it.
     */
    public String getDataMarkFlag() {
        return dataMarkFlag;
    }

    public void setDataMarkFlag(String dataMarkFlag) {
        this.dataMarkFlag = dataMarkFlag;
    }

    /** 代码风格 **/
    private String codeStyle;
    /**
     * menuType and actionGroup are declared here, but their accessors sit at the end of the class.
     */
    private String menuType;
    private String actionGroup;

    public String getCodeStyle() { return codeStyle; }

    public void setCodeStyle(String codeStyle) { this.codeStyle = codeStyle; }

    /**
     * 领域模型查询条件参数
     */
    private String all;
    /**
     * Per the comment above, a query-condition parameter; it describes a search, not the stored
     * application.
     */
    public String getAll(){ return this.all; }
    public void setAll(String all){ this.all = all; }

    /**
     * Accessors for this list and for the scalar fields up to projectId appear further down.
     */
    private List<String> appCategorys;

    private String srvModelId;
    private String pageModelId;
    private String genPath;
    /**
     * A primitive, so it is never null and defaults to false when not set.
     */
    private boolean noCopyTemplate;
    private String ecsId;
    private String projectId;

    /**
     * The setter stores the given list reference, so this object and the caller share the same
     * list of action DTOs.
     */
    private List<PaasAppsActionDTO> actionList;

    public List<PaasAppsActionDTO> getActionList() {
        return actionList;
    }

    public void setActionList(List<PaasAppsActionDTO> actionList) {
        this.actionList = actionList;
    }

    /**
     * 应用分层
     */
    @Describe("应用分层")
    private String appLayer;

    public String getAppLayer() {
        return appLayer;
    }

    public void setAppLayer(String appLayer) {
        this.appLayer = appLayer;
    }

    /**
     * The single-string appIds and the list appIdList are independent; setting one does not fill
     * or clear the other.
     */
    private String appIds;

    public String getAppIds() {
        return appIds;
    }

    public void setAppIds(String appIds) {
        this.appIds = appIds;
    }

    private List<String> appIdList;

    public List<String> getAppIdList() {
        return appIdList;
    }

    public void setAppIdList(List<String> appIdList) {
        this.appIdList = appIdList;
    }


    /** sdk数量 **/
    private Integer sdkNum;
    /**
     * Boxed like the other counts, so null marks a count that was never filled in.
     */
    public Integer getSdkNum() {
        return sdkNum;
    }
    public void setSdkNum(Integer sdkNum) {
        this.sdkNum = sdkNum;
    }

    /**sdk构件数量**/
    private Integer sdkComNum;
    public Integer getSdkComNum() {
        return sdkComNum;
    }

    public void setSdkComNum(Integer sdkComNum) {
        this.sdkComNum = sdkComNum;
    }

    private String envId;
    /**
     * Boxed, so an unknown instance count stays null.
     */
    private Integer appInstNum;
    /**
     * Unlike the other counts, a primitive int: it defaults to 0 and cannot show that it was left
     * unset.
     */
    private int projectDbms;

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

    public int getProjectDbms() {
        return projectDbms;
    }
    public void setProjectDbms(int projectDbms) {
        this.projectDbms = projectDbms;
    }

    public List<String> getAppCategorys() {
        return appCategorys;
    }

    public void setAppCategorys(List<String> appCategorys) {
        this.appCategorys = appCategorys;
    }

    public String getSrvModelId() {
        return srvModelId;
    }

    public void setSrvModelId(String srvModelId) {
        this.srvModelId = srvModelId;
    }

    public String getPageModelId() {
        return pageModelId;
    }

    public void setPageModelId(String pageModelId) {
        this.pageModelId = pageModelId;
    }

    public String getGenPath() {
        return genPath;
    }

    public void setGenPath(String genPath) {
        this.genPath = genPath;
    }

    /**
     * The getter uses the is- prefix because the field is a primitive boolean.
     */
    public boolean isNoCopyTemplate() {
        return noCopyTemplate;
    }

    public void setNoCopyTemplate(boolean noCopyTemplate) {
        this.noCopyTemplate = noCopyTemplate;
    }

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

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public String getActionGroup() { return actionGroup; }

    public void setActionGroup(String actionGroup) { this.actionGroup = actionGroup; }

}
