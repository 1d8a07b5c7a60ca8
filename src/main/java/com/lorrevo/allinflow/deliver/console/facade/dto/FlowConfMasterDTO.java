/*
 * Describes one pipeline definition: its identity and schedule settings, its concurrency and rerun
 * options, the system, application, environment and server it belongs to, alert settings, state
 * fields, audit fields, and a flow sheet with its category and version. It is a BaseInfo bean
 * whose accessors store and return values unchanged. Some fields carry BaseInfo.Describe labels,
 * and three of them also name a type, YesOrNO, BatchMgrType and BatchState, while their values are
 * still held as strings. diffPrefix is the only method with logic, tagging the pipeline by its ID
 * alone.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.allinflow.deliver.console.types.BatchMgrType;
import com.lorrevo.allinflow.deliver.console.types.BatchState;
import com.lorrevo.allinflow.deliver.console.types.YesOrNO;
import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.List;

/**
 * Single-valued fields such as alType and appId sit beside the list-valued alTypes and appIdList;
 * this class never fills one from the other, so each must be set on its own.
 */
public class FlowConfMasterDTO extends BaseInfo {

    /**
     * Fixed serialization version; changing it breaks deserialization of instances written under
     * the old value.
     */
    private static final long serialVersionUID = 1L;
    /**
    *流水线编号
    **/
    @BaseInfo.Describe("流水线编号")
    private String batchId;
    /**
    *流水线名称
    **/
    @BaseInfo.Describe("流水线名称")
    private String batchName;
    /**
    *业务系统编号
    **/
    private String subsCode;
    /**
    *启动类型
    **/
    private String launchType;
    /**
    *定时值
    **/
    private String batchCronValue;
    /**
    *生效日期
    **/
    @BaseInfo.Describe("生效日期")
    private String validDate;
    /**
    *任务并发数
    **/
    @BaseInfo.Describe("任务并发数")
    private Integer equallyTaskAmount;
    /**
    *备注
    **/
    @BaseInfo.Describe("备注")
    private String remark;
    /**
    *是否允许重跑
    **/
    @BaseInfo.Describe(value = "是否允许重跑" , type = YesOrNO.class)
    private String isRunAgain;
    /**
    *节点标识
    **/
    @BaseInfo.Describe("执行节点标识")
    private String agentId;
    /**
    *告警类型
    **/
    private String alType;
    /**
    *流水线描述信息模板
    **/
    @BaseInfo.Describe("流水线描述信息模板")
    private String alDescTemplate;
    /**
    *交付系统标识
    **/
    private String subsId;
    /**
    *应用标识
    **/
    private String appId;
    /**
    *环境标识
    **/
    private String envId;
    /**
    *交付单位标识
    **/
    private String cbaCode;
    /**
    *所属服务器
    **/
    private String ecsId;
    /**
    *流水线管理标识
    **/
    @BaseInfo.Describe(value = "流水线管理标识" , type = BatchMgrType.class)
    private String batchMgrType;
    /**
    *流水线执行向导页
    **/
    @BaseInfo.Describe("流水线执行向导页")
    private String batchGuideUrl;
    /**
    *创建人
    **/
    private String createUser;
    /**
    *创建时间
    **/
    private String createTime;
    /**
    *最近修改人
    **/
    private String lastModifyUser;
    /**
    *最近修改时间
    **/
    private String lastModifyTime;
    /**
    *流水线状态
    **/
    @BaseInfo.Describe(value = "流水线状态" , type = BatchState.class)
    private String batchState;
    /**
    *发布临时状态
    **/
    private String instState;

    /**
    *流水线序列号
    **/
    private String batchSerialNo;

    /**
    *流水线来源
    **/
    private String batchSource;

    /**
    *全部标识
    **/
    private String all;

    /**
    *是否返回流水线模板标识
    **/
    private String appTemplateId;

    /**
     * List fields are kept by reference: the setter stores the caller's list and the getter
     * returns that same object, so a change made through either side is visible to the other, and
     * a list that was never set stays null.
     */
    private List<String> alTypes;
    /**
     * The system, application and environment names are set independently of subsId, appId and
     * envId; nothing here derives a name from its ID or checks that they match.
     */
    private String subsName;
    private String appName;
    private String envName;
    private List<String> appIdList;

    /**流水线清单**/
    private String flowSheet;
    /**流水线类别**/
    private String flowCategory;
    /**流水线清单版本号**/
    private String flowVersion;

    /**
     * Reads the ID through getBatchId, so an override changes the result; ID "B001" gives "#B001",
     * and a null ID gives "#null" because String.format writes null as that text. Unlike the
     * server bean's prefix, it adds no name.
     */
    public String diffPrefix(){
        String batchId = this.getBatchId();
        return String.format("#%s", batchId);
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getSubsCode() {
        return subsCode;
    }

    public void setSubsCode(String subsCode) {
        this.subsCode = subsCode;
    }

    public String getLaunchType() {
        return launchType;
    }

    public void setLaunchType(String launchType) {
        this.launchType = launchType;
    }

    /**
     * The schedule value is an unparsed string, so an invalid expression is accepted here and is
     * not detected by this class.
     */
    public String getBatchCronValue() {
        return batchCronValue;
    }

    public void setBatchCronValue(String batchCronValue) {
        this.batchCronValue = batchCronValue;
    }

    /**
     * The effective date is a plain string with no format check or parsing.
     */
    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    /**
     * The concurrency count is an Integer, so null means unset; no lower or upper bound is
     * checked, and zero or negative values are stored as given.
     */
    public Integer getEquallyTaskAmount() {
        return equallyTaskAmount;
    }

    public void setEquallyTaskAmount(Integer equallyTaskAmount) {
        this.equallyTaskAmount = equallyTaskAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Accepts any string; the link to YesOrNO exists only in the Describe annotation, so values
     * outside that type are not rejected here.
     */
    public String getIsRunAgain() {
        return isRunAgain;
    }

    public void setIsRunAgain(String isRunAgain) {
        this.isRunAgain = isRunAgain;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getAlType() {
        return alType;
    }

    public void setAlType(String alType) {
        this.alType = alType;
    }

    public String getAlDescTemplate() {
        return alDescTemplate;
    }

    public void setAlDescTemplate(String alDescTemplate) {
        this.alDescTemplate = alDescTemplate;
    }

    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getEnvId() {
        return envId;
    }

    public void setEnvId(String envId) {
        this.envId = envId;
    }

    public String getCbaCode() {
        return cbaCode;
    }

    public void setCbaCode(String cbaCode) {
        this.cbaCode = cbaCode;
    }

    public String getEcsId() {
        return ecsId;
    }

    public void setEcsId(String ecsId) {
        this.ecsId = ecsId;
    }

    public String getBatchMgrType() {
        return batchMgrType;
    }

    /**
     * As with isRunAgain, the link to BatchMgrType is annotation-only, and the setter takes any
     * string.
     */
    public void setBatchMgrType(String batchMgrType) {
        this.batchMgrType = batchMgrType;
    }

    public String getBatchGuideUrl() {
        return batchGuideUrl;
    }

    public void setBatchGuideUrl(String batchGuideUrl) {
        this.batchGuideUrl = batchGuideUrl;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastModifyUser() {
        return lastModifyUser;
    }

    public void setLastModifyUser(String lastModifyUser) {
        this.lastModifyUser = lastModifyUser;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public String getBatchState() {
        return batchState;
    }

    /**
     * batchState is tied to BatchState by its annotation, while instState beside it has none; the
     * two are stored separately, and neither setter updates the other.
     */
    public void setBatchState(String batchState) {
        this.batchState = batchState;
    }

    public String getInstState() {
        return instState;
    }

    public void setInstState(String instState) {
        this.instState = instState;
    }

    public String getBatchSerialNo() {
        return batchSerialNo;
    }

    public void setBatchSerialNo(String batchSerialNo) {
        this.batchSerialNo = batchSerialNo;
    }

    public String getBatchSource() {
        return batchSource;
    }

    public void setBatchSource(String batchSource) {
        this.batchSource = batchSource;
    }

    /**
     * all has no logic attached in this class; only its getter and setter touch it.
     */
    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getAppTemplateId() {
        return appTemplateId;
    }

    public void setAppTemplateId(String appTemplateId) {
        this.appTemplateId = appTemplateId;
    }

    public List<String> getAlTypes() {
        return alTypes;
    }

    public void setAlTypes(List<String> alTypes) {
        this.alTypes = alTypes;
    }

    public String getSubsName() {
        return subsName;
    }

    public void setSubsName(String subsName) {
        this.subsName = subsName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getEnvName() {
        return envName;
    }

    public void setEnvName(String envName) {
        this.envName = envName;
    }

    public List<String> getAppIdList() {
        return appIdList;
    }

    public void setAppIdList(List<String> appIdList) {
        this.appIdList = appIdList;
    }

    public String getFlowSheet() {
        return flowSheet;
    }

    /**
     * The flow sheet, its category and its version are three independent strings, and no check
     * here ties a version to its sheet.
     */
    public void setFlowSheet(String flowSheet) {
        this.flowSheet = flowSheet;
    }

    public String getFlowCategory() {
        return flowCategory;
    }

    public void setFlowCategory(String flowCategory) {
        this.flowCategory = flowCategory;
    }

    public String getFlowVersion() {
        return flowVersion;
    }

    public void setFlowVersion(String flowVersion) {
        this.flowVersion = flowVersion;
    }
}
