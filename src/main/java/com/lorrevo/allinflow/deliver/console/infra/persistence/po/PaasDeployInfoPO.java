/*
 * Holds one deployment record for an application on a host. It covers the application's identity,
 * version and type, the host's id, addresses, name and region, the deploy and log paths, the port,
 * the state, the operator and the environment. Besides single-value fields it carries three
 * List<String> fields: appTypes, appCategorys and appIdList. Their getters return the stored list
 * itself, so changes made through a returned list show up in this object. Setters assign without
 * checks. appOrder is the only primitive instance field and defaults to 0, while every other field
 * defaults to null.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.List;

/**
 * 部署信息表
 * 
 */

public class PaasDeployInfoPO extends BaseInfo {


    /**
     * Serialization version number for this class. Changing it breaks reading instances that were
     * serialized under the old value.
     */
    private static final long serialVersionUID = 1L;

    /**
    * 部署ID
    **/
    private String appDeployId;

    /**
     * 应用ID
     **/
    private String appId;

    /**
     * 应用名称
     **/
    private String appName;

    /**
     * 应用中文名称
     **/
    private String appCnname;

    /**
     * 应用版本
     **/
    private String appVersion;

    /**
     * 应用类型
     **/
    private String appType;

    /**
     * 部署批次号
     **/
    private int appOrder;

    /**
     * 主机/物理机编号
     **/
    private String ecsId;

    /**
     * 主机/物理机IP（内网）
     **/
    private String ecsIp;

    /**
     * 主机/物理机名称
     **/
    private String ecsName;

    /**
     * 主机/物理机可用区
     **/
    private String ecsRegion;

    /**
     * 应用部署路径
     **/
    private String appDeployPath;

    /**
     * 应用日志路径
     **/
    private String appLogPath;

    /**
     * 应用端口
     **/
    private String appPort;

    /**
     * 部署状态
     **/
    private String appState;

    /**
     * 操作时间
     **/
    private String operTime;

    /**
     * 部署用户
     **/
    private String operUserid;

    /**
     * 环境编号
     **/
    private String envId;

    /**
    * 子系统id
    **/
    private String subsId;

    private String all;

    private String appCategory;

    private List<String> appTypes;

    private List<String> appCategorys;

    private List<String> appIdList;

    /**
     * Held apart from ecsId. The two ids are stored independently, and nothing in this class keeps
     * them matched.
     */
    private String cloudEcsId;//云平台ecsid

    private String appStartCommand;

    /**
     * A separate address field from ecsIp and ecsOutIp. Setting any one of the three leaves the
     * other two untouched.
     */
    private  String ecsIp6;
    
    private  String ecsOutIp;//主机/物理机IP（外网）

    public void setAppDeployId(String appDeployId) {
        this.appDeployId = appDeployId;
    }

    public String getAppDeployId() {
        return this.appDeployId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setAppCnname(String appCnname) {
        this.appCnname = appCnname;
    }

    public String getAppCnname() {
        return this.appCnname;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppType() {
        return this.appType;
    }

    /**
     * The batch order is an int, so a record whose order was never set reads 0. That result cannot
     * be told apart from an explicit order of 0.
     */
    public void setAppOrder(int appOrder) {
        this.appOrder = appOrder;
    }

    public int getAppOrder() {
        return this.appOrder;
    }

    public void setEcsId(String ecsId) {
        this.ecsId = ecsId;
    }

    public String getEcsId() {
        return this.ecsId;
    }

    public void setEcsIp(String ecsIp) {
        this.ecsIp = ecsIp;
    }

    public String getEcsIp() {
        return this.ecsIp;
    }

    public void setEcsName(String ecsName) {
        this.ecsName = ecsName;
    }

    public String getEcsName() {
        return this.ecsName;
    }

    public void setEcsRegion(String ecsRegion) {
        this.ecsRegion = ecsRegion;
    }

    public String getEcsRegion() {
        return this.ecsRegion;
    }

    public void setAppDeployPath(String appDeployPath) {
        this.appDeployPath = appDeployPath;
    }

    public String getAppDeployPath() {
        return this.appDeployPath;
    }

    public void setAppLogPath(String appLogPath) {
        this.appLogPath = appLogPath;
    }

    public String getAppLogPath() {
        return this.appLogPath;
    }

    /**
     * The port is kept as a String, so it gets no numeric or 0 to 65535 range check.
     */
    public void setAppPort(String appPort) {
        this.appPort = appPort;
    }

    public String getAppPort() {
        return this.appPort;
    }

    public void setAppState(String appState) {
        this.appState = appState;
    }

    public String getAppState() {
        return this.appState;
    }

    /**
     * The operation time is plain text, so its format is whatever the writer supplies, and
     * ordering on it is by characters.
     */
    public void setOperTime(String operTime) {
        this.operTime = operTime;
    }

    public String getOperTime() {
        return this.operTime;
    }

    public void setOperUserid(String operUserid) {
        this.operUserid = operUserid;
    }

    public String getOperUserid() {
        return this.operUserid;
    }

    public String getEnvId() {
        return envId;
    }

    public void setEnvId(String envId) {
        this.envId = envId;
    }

    @Override
    public String toString() {
        // Builds the text in a fixed order from 17 fields, running from appDeployId to operUserid.
        // String values appear in single quotes and appOrder appears bare. For example, a record
        // with appId null and appOrder 2 prints appId='null' and appOrder=2. Fields outside that
        // run, including envId, subsId, all, the list fields, cloudEcsId, appStartCommand, ecsIp6
        // and ecsOutIp, never appear in the output, so a new field appears only if it is added
        // here.
        return "PaasDeployInfoPO{" +
                "appDeployId='" + appDeployId + '\'' +
                ", appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", appCnname='" + appCnname + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", appType='" + appType + '\'' +
                ", appOrder=" + appOrder +
                ", ecsId='" + ecsId + '\'' +
                ", ecsIp='" + ecsIp + '\'' +
                ", ecsName='" + ecsName + '\'' +
                ", ecsRegion='" + ecsRegion + '\'' +
                ", appDeployPath='" + appDeployPath + '\'' +
                ", appLogPath='" + appLogPath + '\'' +
                ", appPort='" + appPort + '\'' +
                ", appState='" + appState + '\'' +
                ", operTime='" + operTime + '\'' +
                ", operUserid='" + operUserid + '\'' +
                '}';
    }

    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getAppCategory() {
        return appCategory;
    }

    public void setAppCategory(String appCategory) {
        this.appCategory = appCategory;
    }

    public List<String> getAppTypes() {
        return appTypes;
    }

    /**
     * Stores the caller's list reference, not a copy. Later changes the caller makes to that list
     * are visible through getAppTypes, and a null argument is accepted.
     */
    public void setAppTypes(List<String> appTypes) {
        this.appTypes = appTypes;
    }

    public List<String> getAppCategorys() {
        return appCategorys;
    }

    /**
     * Keeps the given list by reference, the same way setAppTypes does.
     */
    public void setAppCategorys(List<String> appCategorys) {
        this.appCategorys = appCategorys;
    }

    public List<String> getAppIdList() {
        return appIdList;
    }

    /**
     * Keeps the given id list by reference. Emptying or clearing the list elsewhere also empties
     * what getAppIdList returns.
     */
    public void setAppIdList(List<String> appIdList) {
        this.appIdList = appIdList;
    }

    public String getCloudEcsId() {
        return cloudEcsId;
    }

    public void setCloudEcsId(String cloudEcsId) {
        this.cloudEcsId = cloudEcsId;
    }

    public String getAppStartCommand() {
        return appStartCommand;
    }

    public void setAppStartCommand(String appStartCommand) {
        this.appStartCommand = appStartCommand;
    }

	public String getEcsIp6() {
		return ecsIp6;
	}

	public void setEcsIp6(String ecsIp6) {
		this.ecsIp6 = ecsIp6;
	}
	/**
	 * @return the ecsOutIp
	 */
	public String getEcsOutIp() {
		return ecsOutIp;
	}

	/**
	 * @param ecsOutIp the ecsOutIp to set
	 */
	public void setEcsOutIp(String ecsOutIp) {
		this.ecsOutIp = ecsOutIp;
	}
}
