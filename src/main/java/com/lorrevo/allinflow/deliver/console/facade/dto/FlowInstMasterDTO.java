/*
 * Holds the values of one batch master record as a mutable bean that extends BaseInfo. Each of its
 * 43 instance fields is private and is reached from outside through a getter and setter pair that
 * returns or assigns the field as is. No method checks, converts or derives anything, so nulls,
 * negative counts or totals that disagree pass through unchanged, and any rule between fields must
 * be kept by the code that fills the object. Several fields share name and type with
 * FlowInstNodeDTO: batchSerialNo, batchId, batchDate, batchOrder, stageId, stageName, startTime,
 * endTime, costTime and all.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 批次主表(FlowInstMaster)实体类
 */
public class FlowInstMasterDTO extends BaseInfo {
    /**
     * Fixed serialization version id. If instances are serialized, changing this value makes data
     * written under the old id fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String batchSerialNo;
    private String batchId;
    /**
     * Boxed Integer, so an unset order stays null rather than 0. Unboxing it into an int without a
     * null check throws NullPointerException.
     */
    private Integer batchOrder;
    private String batchName;
    /**
     * Kept as a String with no parsing here, so its format is whatever the caller stores.
     * Comparing two values with compareTo is textual: "9" sorts after "10". It follows the
     * intended order only when every value has the same fixed width.
     */
    private String batchDate;
    private String subsCode;
    private String stageId;
    private String stageName;
    /**
     * The run counters are independent boxed values. Nothing here derives notRunCount, or checks
     * that the succeeded, failed, warn and skip counts add up to existRunCount or needRunCount. A
     * caller that changes one counter must set the related ones itself.
     */
    private Integer needRunCount;
    private Integer existRunCount;
    private Integer notRunCount;
    private Integer succeedRunCount;
    private Integer faildRunCount;
    private Integer warnRunCount;
    private Integer skipRunCount;
    /**
     * startTime and endTime are plain Strings, and costTime is not computed from them. The three
     * stay consistent only if the caller sets them together.
     */
    private String startTime;
    private String endTime;
    private String batchState;
    private String batchInterveneState;
    /**
     * BigDecimal keeps the exact value given, including its scale. For example, 1.50 and 1.5 are
     * unequal under equals but equal under compareTo.
     */
    private BigDecimal costTime;
    private String remark;
    private String envId;
    private String appId;
    private String appCode;
    private String appName;
    /**
     * Free-form String; this class imposes no structure on it and never parses it.
     */
    private String extParam;
    private String marketSource;
    private String ecsId;
    private String ecsIp;
    private String ecsName;
    private String moduleCode;
    private String alType;
    private String alDesc;
    private String subsId;
    private String batchMgrType;
    private String all;
    private String batchAction;
    private String appCategory;
    private String appType;
    private String actionGroup;
    /**
     * The list fields appTypes and appCategorys are kept apart from the single-value appType and
     * appCategory. Setting one leaves the other as it was.
     */
    private List<String> appTypes;
    private List<String> appCategorys;
    /**
     * Holds Class objects rather than instances; nothing here loads or instantiates them.
     */
    private List<Class<?>> pluginClazzList;

    /**
     * The accessors below do nothing beyond assigning or returning their field. Adding trimming,
     * defaults or validation to one of them would change what every caller of that accessor sees.
     */
    public void setBatchSerialNo(String batchSerialNo) {
        this.batchSerialNo = batchSerialNo;
    }

    public String getBatchSerialNo() {
        return batchSerialNo;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchOrder(Integer batchOrder) {
        this.batchOrder = batchOrder;
    }

    public Integer getBatchOrder() {
        return batchOrder;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchDate(String batchDate) {
        this.batchDate = batchDate;
    }

    public String getBatchDate() {
        return batchDate;
    }

    public void setSubsCode(String subsCode) {
        this.subsCode = subsCode;
    }

    public String getSubsCode() {
        return subsCode;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getStageName() {
        return stageName;
    }

    public void setNeedRunCount(Integer needRunCount) {
        this.needRunCount = needRunCount;
    }

    public Integer getNeedRunCount() {
        return needRunCount;
    }

    public void setExistRunCount(Integer existRunCount) {
        this.existRunCount = existRunCount;
    }

    public Integer getExistRunCount() {
        return existRunCount;
    }

    public void setNotRunCount(Integer notRunCount) {
        this.notRunCount = notRunCount;
    }

    public Integer getNotRunCount() {
        return notRunCount;
    }

    public void setSucceedRunCount(Integer succeedRunCount) {
        this.succeedRunCount = succeedRunCount;
    }

    public Integer getSucceedRunCount() {
        return succeedRunCount;
    }

    public void setFaildRunCount(Integer faildRunCount) {
        this.faildRunCount = faildRunCount;
    }

    public Integer getFaildRunCount() {
        return faildRunCount;
    }

    public void setWarnRunCount(Integer warnRunCount) {
        this.warnRunCount = warnRunCount;
    }

    public Integer getWarnRunCount() {
        return warnRunCount;
    }

    public void setSkipRunCount(Integer skipRunCount) {
        this.skipRunCount = skipRunCount;
    }

    public Integer getSkipRunCount() {
        return skipRunCount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setBatchState(String batchState) {
        this.batchState = batchState;
    }

    public String getBatchState() {
        return batchState;
    }

    public void setBatchInterveneState(String batchInterveneState) {
        this.batchInterveneState = batchInterveneState;
    }

    public String getBatchInterveneState() {
        return batchInterveneState;
    }

    /**
     * Keeps the given reference. BigDecimal is immutable, so the caller cannot change the stored
     * value through that reference.
     */
    public void setCostTime(BigDecimal costTime) {
        this.costTime = costTime;
    }

    public BigDecimal getCostTime() {
        return costTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setEnvId(String envId) {
        this.envId = envId;
    }

    public String getEnvId() {
        return envId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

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

    public void setExtParam(String extParam) {
        this.extParam = extParam;
    }

    public String getExtParam() {
        return extParam;
    }

    public void setMarketSource(String marketSource) {
        this.marketSource = marketSource;
    }

    public String getMarketSource() {
        return marketSource;
    }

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

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setAlType(String alType) {
        this.alType = alType;
    }

    public String getAlType() {
        return alType;
    }

    public void setAlDesc(String alDesc) {
        this.alDesc = alDesc;
    }

    public String getAlDesc() {
        return alDesc;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getSubsId() {
        return subsId;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getBatchAction() {
        return batchAction;
    }

    public void setBatchAction(String batchAction) {
        this.batchAction = batchAction;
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

    public String getActionGroup() {
        return actionGroup;
    }

    public void setActionGroup(String actionGroup) {
        this.actionGroup = actionGroup;
    }

    public String getBatchMgrType() {
        return batchMgrType;
    }

    public void setBatchMgrType(String batchMgrType) {
        this.batchMgrType = batchMgrType;
    }

    public List<Class<?>> getPluginClazzList() {
        return pluginClazzList;
    }

    /**
     * Stores the caller's list reference without copying. Later changes the caller makes to that
     * list show through getPluginClazzList, and the getter hands out the stored list itself.
     */
    public void setPluginClazzList(List<Class<?>> pluginClazzList) {
        this.pluginClazzList = pluginClazzList;
    }

    public List<String> getAppTypes() {
        return appTypes;
    }

    /**
     * Shares the list reference in the same way as setPluginClazzList. Passing null makes
     * getAppTypes return null, not an empty list.
     */
    public void setAppTypes(List<String> appTypes) {
        this.appTypes = appTypes;
    }

    public List<String> getAppCategorys() {
        return appCategorys;
    }

    public void setAppCategorys(List<String> appCategorys) {
        this.appCategorys = appCategorys;
    }

}
