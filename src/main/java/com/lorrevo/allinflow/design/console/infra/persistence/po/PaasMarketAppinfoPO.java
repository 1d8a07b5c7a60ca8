/*
 * Carries one market app record, with its identity, owning system, template, action state, audit
 * fields, counts and database references, as mutable fields behind plain getters and setters that
 * store and return each value unchanged, null included.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class PaasMarketAppinfoPO extends BaseInfo {
    private static final long serialVersionUID = 1L;
    /**
     * marketAppId and appId are separate fields; nothing here derives one from the other or checks
     * that either is set.
     */
    private String marketAppId;
    private String appId;
    private String appCode;
    private String appName;
    private String archType;
    /**
     * Version is kept as text, so nothing here orders or validates version numbers.
     */
    private String appVersion;
    /**
     * A nullable Integer, so an unset order reads as null rather than zero and must be handled
     * before sorting or unboxing.
     */
    private Integer appOrder;
    /**
     * The system id, code and name are stored independently, so changing one never updates the
     * other two.
     */
    private String subsId;
    private String subsCode;
    private String subsName;
    /**
     * Template id and name are likewise independent; a caller that changes the id must also set
     * the name if the two should match.
     */
    private String appTemplateId;
    private String appTemplateName;
    /**
     * Action code and state are free text; any value, including null, is accepted without
     * checking.
     */
    private String appActionCode;
    private String appActionState;
    private String createUser;
    /**
     * The create, update and publish times are all held as Strings; nothing here parses them or
     * enforces a format.
     */
    private String createTime;
    private String lastUpdateUser;
    private String lastUpdateTime;
    /**
     * Stored as given; no uniqueness or format is enforced at this level.
     */
    private String batchSerialNo;
    /**
     * Nothing in this class filters or scopes other fields by this code.
     */
    private String tenantOrgCode;
    private String appType;
    /**
     * The referenced system code, name and app id form another trio with no link kept between
     * them.
     */
    private String refSysCode;
    private String refSysName;
    private String refAppId;
    private String appDesc;
    /**
     * Holds the text handed to the setter as is; the class neither reads nor checks it.
     */
    private String appMavenPom;
    /**
     * The three count fields are nullable Integers: an unset count reads as null rather than zero,
     * unboxing it throws a NullPointerException, and no lower bound is enforced.
     */
    private Integer appTableCount;
    private Integer appIsrvCount;
    private Integer appOsrvCount;
    private String appPublishTime;
    private String marketType;
    /**
     * Kept as a plain String; nothing here validates it as an address.
     */
    private String marketAppGiturl;
    private String appAdminType;
    private String industryType;
    /**
     * Free text; no set of allowed values is checked.
     */
    private String appCreateWay;
    private String appCategory;

    private String bizDbOption;//配置类型
    private String linkedSaas;//关联saas应用
    /**
     * The three refDb fields are set one at a time and never checked against bizDbOption or
     * linkedSaas.
     */
    private String refDbAppid;
    private String refDbAppcode;
    private String refDbAppname;

    private String all;
    /**
     * Stored separately from industryType; no rule here relates the two values.
     */
    private String limitIndustryType;

    public void setAppId(String appId){
    this.appId = appId;
    }

    public String getAppId(){
        return appId;
    }
    public void setAppCode(String appCode){
    this.appCode = appCode;
    }

    public String getAppCode(){
        return appCode;
    }
    public void setAppName(String appName){
    this.appName = appName;
    }

    public String getAppName(){
        return appName;
    }
    public void setArchType(String archType){
    this.archType = archType;
    }

    public String getArchType(){
        return archType;
    }
    public void setAppVersion(String appVersion){
    this.appVersion = appVersion;
    }

    public String getAppVersion(){
        return appVersion;
    }
    /**
     * Accepts null, which clears a previously set order.
     */
    public void setAppOrder(Integer appOrder){
    this.appOrder = appOrder;
    }

    public Integer getAppOrder(){
        return appOrder;
    }
    public void setSubsId(String subsId){
    this.subsId = subsId;
    }

    public String getSubsId(){
        return subsId;
    }
    public void setSubsCode(String subsCode){
    this.subsCode = subsCode;
    }

    public String getSubsCode(){
        return subsCode;
    }
    public void setSubsName(String subsName){
    this.subsName = subsName;
    }

    public String getSubsName(){
        return subsName;
    }
    public void setAppTemplateId(String appTemplateId){
    this.appTemplateId = appTemplateId;
    }

    public String getAppTemplateId(){
        return appTemplateId;
    }
    public void setAppTemplateName(String appTemplateName){
    this.appTemplateName = appTemplateName;
    }

    public String getAppTemplateName(){
        return appTemplateName;
    }
    public void setAppActionCode(String appActionCode){
    this.appActionCode = appActionCode;
    }

    public String getAppActionCode(){
        return appActionCode;
    }
    public void setAppActionState(String appActionState){
    this.appActionState = appActionState;
    }

    public String getAppActionState(){
        return appActionState;
    }
    public void setCreateUser(String createUser){
    this.createUser = createUser;
    }

    public String getCreateUser(){
        return createUser;
    }
    public void setCreateTime(String createTime){
    this.createTime = createTime;
    }

    public String getCreateTime(){
        return createTime;
    }
    public void setLastUpdateUser(String lastUpdateUser){
    this.lastUpdateUser = lastUpdateUser;
    }

    public String getLastUpdateUser(){
        return lastUpdateUser;
    }
    public void setLastUpdateTime(String lastUpdateTime){
    this.lastUpdateTime = lastUpdateTime;
    }

    public String getLastUpdateTime(){
        return lastUpdateTime;
    }
    public void setBatchSerialNo(String batchSerialNo){
    this.batchSerialNo = batchSerialNo;
    }

    public String getBatchSerialNo(){
        return batchSerialNo;
    }
    public void setTenantOrgCode(String tenantOrgCode){
    this.tenantOrgCode = tenantOrgCode;
    }

    public String getTenantOrgCode(){
        return tenantOrgCode;
    }
    public void setAppType(String appType){
    this.appType = appType;
    }

    public String getAppType(){
        return appType;
    }
    public void setRefSysCode(String refSysCode){
    this.refSysCode = refSysCode;
    }

    public String getRefSysCode(){
        return refSysCode;
    }
    public void setRefSysName(String refSysName){
    this.refSysName = refSysName;
    }

    public String getRefSysName(){
        return refSysName;
    }
    public void setRefAppId(String refAppId){
    this.refAppId = refAppId;
    }

    public String getRefAppId(){
        return refAppId;
    }
    public void setAppDesc(String appDesc){
    this.appDesc = appDesc;
    }

    public String getAppDesc(){
        return appDesc;
    }
    public void setAppMavenPom(String appMavenPom){
    this.appMavenPom = appMavenPom;
    }

    public String getAppMavenPom(){
        return appMavenPom;
    }
    /**
     * Any Integer, negative or null, is stored; nothing recomputes the count from other data.
     */
    public void setAppTableCount(Integer appTableCount){
    this.appTableCount = appTableCount;
    }

    public Integer getAppTableCount(){
        return appTableCount;
    }
    public void setAppIsrvCount(Integer appIsrvCount){
    this.appIsrvCount = appIsrvCount;
    }

    public Integer getAppIsrvCount(){
        return appIsrvCount;
    }
    public void setAppOsrvCount(Integer appOsrvCount){
    this.appOsrvCount = appOsrvCount;
    }

    public Integer getAppOsrvCount(){
        return appOsrvCount;
    }
    public void setAppPublishTime(String appPublishTime){
    this.appPublishTime = appPublishTime;
    }

    public String getAppPublishTime(){
        return appPublishTime;
    }
    public void setMarketType(String marketType){
    this.marketType = marketType;
    }

    public String getMarketType(){
        return marketType;
    }
    public void setMarketAppGiturl(String marketAppGiturl){
    this.marketAppGiturl = marketAppGiturl;
    }

    public String getMarketAppGiturl(){
        return marketAppGiturl;
    }

    public String getAppAdminType() {
        return appAdminType;
    }

    public void setAppAdminType(String appAdminType) {
        this.appAdminType = appAdminType;
    }
    public String getMarketAppId() {
        return marketAppId;
    }

    public void setMarketAppId(String marketAppId) {
        this.marketAppId = marketAppId;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getAppCreateWay() {
        return appCreateWay;
    }

    public void setAppCreateWay(String appCreateWay) {
        this.appCreateWay = appCreateWay;
    }

    public String getLimitIndustryType() {
        return limitIndustryType;
    }

    public void setLimitIndustryType(String limitIndustryType) {
        this.limitIndustryType = limitIndustryType;
    }

    public String getAppCategory() {
        return appCategory;
    }

    /**
     * appCategory is independent of appType and appAdminType; setting it changes neither.
     */
    public void setAppCategory(String appCategory) {
        this.appCategory = appCategory;
    }

    public String getBizDbOption() {
        return bizDbOption;
    }

    /**
     * Storing a new option leaves the refDb fields and linkedSaas as they were.
     */
    public void setBizDbOption(String bizDbOption) {
        this.bizDbOption = bizDbOption;
    }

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
}
