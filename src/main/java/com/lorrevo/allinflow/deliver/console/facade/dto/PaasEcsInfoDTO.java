/*
 * Holds one server's record as a bean of private fields with plain getters and setters on top of
 * BaseInfo. It covers identity, addresses, region and cloud, type, sizing, login details, state,
 * and the tenant, environment, version unit and application the server is tied to. Query-style
 * values such as appCodeLike, appIdList and paasCatalogIds sit beside these, along with an all
 * field. Every accessor only reads or assigns its field with no checks, so any value, null
 * included, passes straight through. diffPrefix is the only method that combines fields, building
 * a one-line label from type, id, name and IP.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.allinflow.deliver.console.types.EcsType;
import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.List;

/**
 *
 *  服务器信息对象(DTO)
 *
 */
public class PaasEcsInfoDTO extends BaseInfo {
    /**
     * Explicit version ID for Java serialization; changing it makes instances written under the
     * old value unreadable.
     */
    private static final long serialVersionUID = 1L;
    /** 服务器标识 **/
    private String ecsId;
    /** 服务器IP **/
    @Describe("服务器IP")
    private String ecsIp;

    /** 服务器IP6 **/
    @Describe("服务器IP6")
    private String ecsIp6;
    /** 服务器名称 **/
    @Describe("服务器名称")
    private String ecsName;
    /** 描述 **/
    @Describe("描述")
    private String ecsDesc;
    /** 所在位置 **/
    @Describe("所在位置")
    private String ecsRegionId;

    /**
     * Region display name, paired with ecsRegionId above; nothing in this class keeps the two
     * consistent.
     */
    @Describe("所在位置名称")
    private String ecsRegionName;
    /** 所属云标识 **/
    @Describe("所属云标识")
    private String ecsCloudId;
    /** 所属云名称 **/
    @Describe("所属云名称")
    private String ecsCloudName;

    /**
     * Holds a code rather than display text: the Describe annotation names EcsType as its type,
     * and diffPrefix passes the same EcsType class with this value to transformCode to get the
     * text it prints.
     */
    @Describe(value = "服务类型", type = EcsType.class)
    private String ecsType;
    /** 操作系统 **/
    private String ecsOs;
    /** CPU **/
    private int ecsVcpu;
    /** 内存 **/
    private int ecsMemory;
    /** 硬盘 **/
    private int ecsDisk;
    /** 登录方式 **/
    private String ecsLoginMethod;
    /** 服务器登录用户 **/
    @Describe("服务器登录用户")
    private String ecsLoginUser;
    /** 服务器登录密码 **/
    @Describe(value = "服务器登录密码",hideVal = true)
    private String ecsLoginPwd;
    /** 服务器状态 **/
    private String ecsState;
    /** 错误消息 **/
    private String ecsMsg;

    /**
     * Kept beside subsCode and subsName, whose comments call them the tenant number and name; the
     * three are set independently.
     */
    private String subsId;
    /** 租户编号 **/
    private String subsCode;
    /** 租户名称 **/
    private String subsName;
    /** 环境标识 **/
    private String envId;
    /** 版本单元标识 **/
    private String paasDuId;
    /** 版本单元名称 **/
    private String paasDuName;
    /** 应用标识 **/
    private String appId;
    /** 应用编号 **/
    private String appCode;
    /** 应用名称 **/
    private String appName;

    /**
     * The port is a String, so no numeric range is enforced here; a value like "22" is stored and
     * returned as text.
     */
    @Describe( "服务器端口")
    private String ecsPort;

    /** 监控客户端 **/
    private String monitorAgent;

    /** 采集器客户端 **/
    private String logAgent;

    /**
     * Kept apart from ecsIp and labelled as the public IP; setting one never changes the other.
     */
    @Describe("服务器公网IP")
    private String ecsOutIp;
    /** 资源编号 **/
    private String cloudEcsId;

    private String pluginConfId;

    /** 服务器序号 **/
    private Integer ecsOrder;
    /** 服务器创建时间 **/
    private String ecsCreateTime;
    /** 服务器失效时间 **/
    private String ecsExpireTime;

    /**同步数据**/
    private String all;
    /** 模块编号 **/
    private String moduleCode;
    /** 平台编目标识**/
    private List<String> paasCatalogIds;

    /** 环境名称**/
    private String envName;

    /** 应用编号模糊查 **/
    private String appCodeLike;

    private String appCategory;

    private String appType;

    /**
     * Holds several application ids beside the single appId; setAppIdList stores the given list
     * reference itself, so later changes to that list show through getAppIdList.
     */
    private List<String> appIdList;

    /**
     * Builds the label "type #id name ip"; for example, type text T, ecsId "7", ecsName "web" and
     * ecsIp "ip1" give "T #7 web ip1". String.format writes a null argument as the text null, so
     * an unset name yields "T #7 null ip1".
     */
    public String diffPrefix() {
        // The stored code goes through the inherited transformCode with EcsType, so the label
        // shows converted text rather than the raw ecsType value.
        String type = super.transformCode(EcsType.class, getEcsType());
        String id = getEcsId();
        String name = getEcsName();
        // Only ecsIp goes into the label; ecsIp6 and ecsOutIp never appear in it.
        return String.format("%s #%s %s %s", type, id, name, getEcsIp());
    }

    public void setEcsId(String ecsId){
        this.ecsId = ecsId;
    }
    public String getEcsId(){
        return this.ecsId;
    }

    public void setEcsIp(String ecsIp){
        this.ecsIp = ecsIp;
    }
    public String getEcsIp(){
        return this.ecsIp;
    }

    public void setEcsName(String ecsName){
        this.ecsName = ecsName;
    }
    public String getEcsName(){
        return this.ecsName;
    }

    public void setEcsDesc(String ecsDesc){
        this.ecsDesc = ecsDesc;
    }
    public String getEcsDesc(){
        return this.ecsDesc;
    }

    public void setEcsRegionId(String ecsRegionId){
        this.ecsRegionId = ecsRegionId;
    }
    public String getEcsRegionId(){
        return this.ecsRegionId;
    }

    public void setEcsOs(String ecsOs){
        this.ecsOs = ecsOs;
    }
    public String getEcsOs(){
        return this.ecsOs;
    }

    /**
     * CPU, memory and disk are primitive int, so an object never given a value reports 0, not
     * null.
     */
    public void setEcsVcpu(int ecsVcpu){
        this.ecsVcpu = ecsVcpu;
    }
    public int getEcsVcpu(){
        return this.ecsVcpu;
    }

    public void setEcsMemory(int ecsMemory){
        this.ecsMemory = ecsMemory;
    }
    public int getEcsMemory(){
        return this.ecsMemory;
    }

    public void setEcsDisk(int ecsDisk){
        this.ecsDisk = ecsDisk;
    }
    public int getEcsDisk(){
        return this.ecsDisk;
    }

    public void setEcsLoginMethod(String ecsLoginMethod){
        this.ecsLoginMethod = ecsLoginMethod;
    }
    public String getEcsLoginMethod(){
        return this.ecsLoginMethod;
    }

    public void setEcsLoginUser(String ecsLoginUser){
        this.ecsLoginUser = ecsLoginUser;
    }
    public String getEcsLoginUser(){
        return this.ecsLoginUser;
    }

    /**
     * Stores the login password exactly as given. Its Describe annotation sets hideVal = true, the
     * only field in this class with that flag, and getEcsLoginPwd returns the value unchanged.
     */
    public void setEcsLoginPwd(String ecsLoginPwd){
        this.ecsLoginPwd = ecsLoginPwd;
    }
    public String getEcsLoginPwd(){
        return this.ecsLoginPwd;
    }

    public void setEcsState(String ecsState){
        this.ecsState = ecsState;
    }
    public String getEcsState(){
        return this.ecsState;
    }

    public void setEcsMsg(String ecsMsg){
        this.ecsMsg = ecsMsg;
    }
    public String getEcsMsg(){
        return this.ecsMsg;
    }

    public String getSubsCode() {
        return subsCode;
    }

    public void setSubsCode(String subsCode) {
        this.subsCode = subsCode;
    }

    public String getSubsName() {
        return subsName;
    }

    public void setSubsName(String subsName) {
        this.subsName = subsName;
    }

    public String getEnvId() {
        return envId;
    }

    public void setEnvId(String envId) {
        this.envId = envId;
    }

    public String getPaasDuId() {
        return paasDuId;
    }

    public void setPaasDuId(String paasDuId) {
        this.paasDuId = paasDuId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getEcsPort() {
        return ecsPort;
    }

    public void setEcsPort(String ecsPort) {
        this.ecsPort = ecsPort;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public List<String> getPaasCatalogIds() {
        return paasCatalogIds;
    }

    /**
     * Stores the caller's list object, not a copy; a null list is kept as null.
     */
    public void setPaasCatalogIds(List<String> paasCatalogIds) {
        this.paasCatalogIds = paasCatalogIds;
    }

    public String getEnvName() {
        return envName;
    }

    public void setEnvName(String envName) {
        this.envName = envName;
    }

    public String getAppCodeLike() {
        return appCodeLike;
    }

    public void setAppCodeLike(String appCodeLike) {
        this.appCodeLike = appCodeLike;
    }

    public String getMonitorAgent() {
        return monitorAgent;
    }

    public void setMonitorAgent(String monitorAgent) {
        this.monitorAgent = monitorAgent;
    }

    public String getLogAgent() {
        return logAgent;
    }

    public void setLogAgent(String logAgent) {
        this.logAgent = logAgent;
    }

    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getEcsOutIp() {
        return ecsOutIp;
    }

    public void setEcsOutIp(String ecsOutIp) {
        this.ecsOutIp = ecsOutIp;
    }

    public String getPaasDuName() {
        return paasDuName;
    }

    public void setPaasDuName(String paasDuName) {
        this.paasDuName = paasDuName;
    }

    public String getEcsType() {
        return ecsType;
    }

    public void setEcsType(String ecsType) {
        this.ecsType = ecsType;
    }

    public String getAppCategory() {
        return appCategory;
    }

    public void setAppCategory(String appCategory) {
        this.appCategory = appCategory;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getCloudEcsId() {
        return cloudEcsId;
    }

    public void setCloudEcsId(String cloudEcsId) {
        this.cloudEcsId = cloudEcsId;
    }

    public String getPluginConfId() {
        return pluginConfId;
    }

    public void setPluginConfId(String pluginConfId) {
        this.pluginConfId = pluginConfId;
    }

    public String getEcsRegionName() {
        return ecsRegionName;
    }

    public void setEcsRegionName(String ecsRegionName) {
        this.ecsRegionName = ecsRegionName;
    }

    public String getEcsCloudId() {
        return ecsCloudId;
    }

    public void setEcsCloudId(String ecsCloudId) {
        this.ecsCloudId = ecsCloudId;
    }

    public String getEcsCloudName() {
        return ecsCloudName;
    }

    public void setEcsCloudName(String ecsCloudName) {
        this.ecsCloudName = ecsCloudName;
    }

    public List<String> getAppIdList() {
        return appIdList;
    }

    public void setAppIdList(List<String> appIdList) {
        this.appIdList = appIdList;
    }

    public Integer getEcsOrder() {
        return ecsOrder;
    }

    /**
     * Integer, unlike the int sizing fields, so an order that was never set stays null; unboxing
     * it into an int without a check throws NullPointerException.
     */
    public void setEcsOrder(Integer ecsOrder) {
        this.ecsOrder = ecsOrder;
    }

    public String getEcsIp6() {
        return ecsIp6;
    }

    public void setEcsIp6(String ecsIp6) {
        this.ecsIp6 = ecsIp6;
    }

    public String getEcsCreateTime() {
        return ecsCreateTime;
    }

    /**
     * Creation and expiry times are kept as Strings with no parsing, so their format is whatever
     * the caller supplied.
     */
    public void setEcsCreateTime(String ecsCreateTime) {
        this.ecsCreateTime = ecsCreateTime;
    }

    public String getEcsExpireTime() {
        return ecsExpireTime;
    }

    public void setEcsExpireTime(String ecsExpireTime) {
        this.ecsExpireTime = ecsExpireTime;
    }
}
