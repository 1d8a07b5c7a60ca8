/*
 * Carries the values of one server entry as plain mutable fields behind getter and setter pairs:
 * its addresses, region and host placement, size, login details, state and result text, plus the
 * subsystem, environment, DU and application it is tied to, and two lists of ids. Each accessor
 * only reads or writes its own field, so nothing here validates, converts, copies or derives a
 * value, and no field depends on another. Any rule on format, range or consistency between fields,
 * such as which of ecsId and cloudEcsId is filled, has to be kept by the code that fills the
 * object.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.List;

public class PaasEcsInfoPO extends BaseInfo {

    /**
     * Fixed serialization version; it does not change when fields are added or removed, so it must
     * be raised by hand if older serialized forms should stop loading.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 服务器ID
     **/
    private String ecsId;

    /**
     * IP
     **/
    private String ecsIp;

    /**
     * IPv6
     **/
    private String ecsIp6;

    /**
     * 名称
     **/
    private String ecsName;

    /**
     * 描述
     **/
    private String ecsDesc;

    /**
     * 地域ID
     **/
    private String ecsRegionId;

    /**
     * 地域名称
     **/
    private String ecsRegionName;

    /**
     * 物理机ID
     **/
    private String ecsCloudId;

    /**
     * 物理机名称
     **/
    private String ecsCloudName;

    /**
     * 类型
     **/
    private String ecsType;

    /**
     * 操作系统
     **/
    private String ecsOs;

    /**
     * 虚拟CPU
     **/
    private int ecsVcpu;

    /**
     * 内存(MB)
     **/
    private int ecsMemory;

    /**
     * 磁盘(GB)
     **/
    private int ecsDisk;

    /**
     * 登录方式
     **/
    private String ecsLoginMethod;

    /**
     * 登录用户
     **/
    private String ecsLoginUser;

    /**
     * 登录密码
     **/
    private String ecsLoginPwd;

    /**
     * 状态
     **/
    private String ecsState;

    /**
     * 操作结果
     **/
    private String ecsMsg;

    /**
     * 子系统ID
     **/
    private String subsId;

    /**
     * 子系统编码
     **/
    private String subsCode;

    /**
     * 子系统名称
     **/
    private String subsName;

    /**
     * 环境ID
     **/
    private String envId;

    /**
     * DUID
     **/
    private String paasDuId;

    /**
     * DU名称
     **/
    private String paasDuName;

    /**
     * 应用ID
     **/
    private String appId;

    /**
     * 应用简码
     **/
    private String appCode;

    /**
     * 应用名称
     **/
    private String appName;

    /**
     * 应用部署端口
     **/
    private String ecsPort;


    /**
     * The agent fields are plain text; this class attaches no meaning to their values and never
     * fills them itself.
     */
    private String monitorAgent;

    private String logAgent;

    /**
     * 虚机外网IP
     **/
    private String ecsOutIp;

    /**
     * Held apart from ecsId: setting either leaves the other untouched, so callers that need both
     * must set both.
     */
    private String cloudEcsId;

    /**
     * 物理机配置项ID
     **/
    private String pluginConfId;

    /**
     * Boxed Integer, so it reads back as null until set, unlike the int sizing fields, which start
     * at 0.
     */
    private Integer ecsOrder;

    /**
     * Both times are kept as text with no parsing or format check; comparing them as strings
     * follows time order only when every value uses the same fixed-width layout with the largest
     * unit first.
     */
    private String ecsCreateTime;

    private String ecsExpireTime;

    private String all;

    private String moduleCode;

    private List<String> paasCatalogIds;

    private String envName;

    /**
     * Kept separate from appCode; setting this leaves appCode as it was, and the reverse.
     */
    private String appCodeLike;

    private String appCategory;

    private String appType;

    private List<String> appIdList;

    public void setEcsId(String ecsId) {
        this.ecsId = ecsId;
    }

    public String getEcsId() {
        return ecsId;
    }

    public void setEcsIp(String ecsIp) {
        this.ecsIp = ecsIp;
    }

    public String getEcsIp() {
        return ecsIp;
    }

    public void setEcsName(String ecsName) {
        this.ecsName = ecsName;
    }

    public String getEcsName() {
        return ecsName;
    }

    public void setEcsDesc(String ecsDesc) {
        this.ecsDesc = ecsDesc;
    }

    public String getEcsDesc() {
        return ecsDesc;
    }

    public void setEcsRegionId(String ecsRegionId) {
        this.ecsRegionId = ecsRegionId;
    }

    public String getEcsRegionId() {
        return ecsRegionId;
    }

    public void setEcsOs(String ecsOs) {
        this.ecsOs = ecsOs;
    }

    public String getEcsOs() {
        return ecsOs;
    }

    /**
     * The int parameter means an unset count reads back as 0, not null, so a stored 0 cannot be
     * told apart from one that was never set.
     */
    public void setEcsVcpu(int ecsVcpu) {
        this.ecsVcpu = ecsVcpu;
    }

    public int getEcsVcpu() {
        return ecsVcpu;
    }

    /**
     * Memory is kept in MB as a plain int, so with 1024 MB per GB a 16 GB machine is stored as 16
     * * 1024 = 16384; a caller passing GB here would store a value 1024 times too small.
     */
    public void setEcsMemory(int ecsMemory) {
        this.ecsMemory = ecsMemory;
    }

    public int getEcsMemory() {
        return ecsMemory;
    }

    /**
     * Disk is kept in whole GB as an int, so fractions are lost and a value must be rounded before
     * it is passed in.
     */
    public void setEcsDisk(int ecsDisk) {
        this.ecsDisk = ecsDisk;
    }

    public int getEcsDisk() {
        return ecsDisk;
    }

    public void setEcsLoginMethod(String ecsLoginMethod) {
        this.ecsLoginMethod = ecsLoginMethod;
    }

    public String getEcsLoginMethod() {
        return ecsLoginMethod;
    }

    public void setEcsLoginUser(String ecsLoginUser) {
        this.ecsLoginUser = ecsLoginUser;
    }

    public String getEcsLoginUser() {
        return ecsLoginUser;
    }

    public void setEcsLoginPwd(String ecsLoginPwd) {
        this.ecsLoginPwd = ecsLoginPwd;
    }

    public String getEcsLoginPwd() {
        return ecsLoginPwd;
    }

    public void setEcsState(String ecsState) {
        this.ecsState = ecsState;
    }

    public String getEcsState() {
        return ecsState;
    }

    public void setEcsMsg(String ecsMsg) {
        this.ecsMsg = ecsMsg;
    }

    public String getEcsMsg() {
        return ecsMsg;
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

    /**
     * The port is text, so 8080 travels as "8080"; anyone turning it into a number must handle
     * empty or non-numeric text themselves.
     */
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

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this object; it is null until a list is set.
     */
    public List<String> getPaasCatalogIds() {
        return paasCatalogIds;
    }

    /**
     * Keeps a reference to the caller's list rather than copying it; later changes by the caller
     * are seen here too.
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

    /**
     * Same sharing as the catalog id list: the returned list is the one held, and null when none
     * was set.
     */
    public List<String> getAppIdList() {
        return appIdList;
    }

    public void setAppIdList(List<String> appIdList) {
        this.appIdList = appIdList;
    }

    /**
     * May return null; unboxing the result straight into an int throws NullPointerException when
     * no order was set.
     */
    public Integer getEcsOrder() {
        return ecsOrder;
    }

    public void setEcsOrder(Integer ecsOrder) {
        this.ecsOrder = ecsOrder;
    }

    /**
     * The IPv6 address sits in its own field beside ecsIp and ecsOutIp; none of the three is
     * checked for format or kept in step with the others.
     */
    public String getEcsIp6() {
        return ecsIp6;
    }

    public void setEcsIp6(String ecsIp6) {
        this.ecsIp6 = ecsIp6;
    }

    public String getEcsCreateTime() {
        return ecsCreateTime;
    }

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
