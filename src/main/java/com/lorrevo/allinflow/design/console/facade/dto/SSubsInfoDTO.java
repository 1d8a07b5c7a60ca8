/*
 * Holds one application system's record as a mutable bean on BaseInfo. The record covers identity,
 * data and batch dates, registration status, architecture types, counts, owners, environment and
 * data-source binding, and audit fields. Every accessor reads or writes its field directly with no
 * checks or conversion, so nulls and free-form strings pass through untouched. Some fields carry
 * Describe labels, and two of them also name SubsState or SubsType as a type. diffPrefix and
 * toString build text from the current field values, so they reflect whichever setters ran last.
 */
package com.lorrevo.allinflow.design.console.facade.dto;

import com.lorrevo.allinflow.design.console.types.SubsState;
import com.lorrevo.allinflow.design.console.types.SubsType;
import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.List;

public class SSubsInfoDTO extends BaseInfo {

    /**
     * Builds a marker from "#" followed by getSubsId(); for example, subsId "S001" gives "#S001".
     * When subsId is unset, String.format renders null as the text "null", giving "#null".
     */
    public String diffPrefix(){
        String id = getSubsId();
        return String.format("#%s", id);
    }

    /**
     * Java serialization uses this fixed value instead of computing one from the class shape, so
     * adding fields here does not change it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * archType sits apart from fArchType, dArchType and mArchType below. Each of these has a
     * matching Name field, and nothing in this class keeps a code and its name in step.
     */
    private String archType;

    public String getArchType() {
        return archType;
    }

    public void setArchType(String archType) {
        this.archType = archType;
    }

    /**
     * Describe attaches a label text. subsId, subsCode and subsName carry one, while the date and
     * registration fields below carry none.
     */
    @BaseInfo.Describe(value = "应用系统编号")
    private String subsId;//应用系统编号
    @BaseInfo.Describe("应用系统简称")
    private String subsCode;//应用系统简称
    @BaseInfo.Describe("应用系统名称")
    private String subsName;//应用系统名称
    /**
     * All dates and the batch number are plain Strings with no parsing or format check, so any
     * text a caller sets is stored as is.
     */
    private String subsDataDate;//当前数据日期
    private String subsLastDataDate;//上次数据日期
    private String subsLoadDate;//装载日期
    private String subsBatDate;//采集批次号
    private String batchIdPrefix;//批次号前缀
    private String rsvDate;//登记日期
    private String rsvState;//登记状态
    /**
     * orderId is a boxed Integer, so null means unset, and unboxing a null orderId into an int
     * throws NullPointerException.
     */
    private Integer orderId;//登记顺序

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

    public void setSubsDataDate(String subsDataDate) {
        this.subsDataDate = subsDataDate;
    }

    public String getSubsDataDate() {
        return subsDataDate;
    }

    public void setSubsLastDataDate(String subsLastDataDate) {
        this.subsLastDataDate = subsLastDataDate;
    }

    public String getSubsLastDataDate() {
        return subsLastDataDate;
    }

    public void setSubsLoadDate(String subsLoadDate) {
        this.subsLoadDate = subsLoadDate;
    }

    public String getSubsLoadDate() {
        return subsLoadDate;
    }

    public void setSubsBatDate(String subsBatDate) {
        this.subsBatDate = subsBatDate;
    }

    public String getSubsBatDate() {
        return subsBatDate;
    }

    public void setBatchIdPrefix(String batchIdPrefix) {
        this.batchIdPrefix = batchIdPrefix;
    }

    public String getBatchIdPrefix() {
        return batchIdPrefix;
    }

    public void setRsvDate(String rsvDate) {
        this.rsvDate = rsvDate;
    }

    public String getRsvDate() {
        return rsvDate;
    }

    public void setRsvState(String rsvState) {
        this.rsvState = rsvState;
    }

    public String getRsvState() {
        return rsvState;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        // Prints only the nine fields from subsCode to rsvState. subsId, archType and everything
        // declared after rsvState, including appsList, do not appear, so two records that differ
        // only there print the same.
        return "SSubsInfoDTO{" +
                "subsCode='" + subsCode + '\'' +
                ", subsName='" + subsName + '\'' +
                ", subsDataDate='" + subsDataDate + '\'' +
                ", subsLastDataDate='" + subsLastDataDate + '\'' +
                ", subsLoadDate='" + subsLoadDate + '\'' +
                ", subsBatDate='" + subsBatDate + '\'' +
                ", batchIdPrefix='" + batchIdPrefix + '\'' +
                ", rsvDate='" + rsvDate + '\'' +
                ", rsvState='" + rsvState + '\'' +
                '}';
    }

    /**
     * all is a free string reached only through its accessors. No other method in this class reads
     * or sets it.
     */
    private String all;

	public String getAll() {
		return all;
	}

	public void setAll(String all) {
		this.all = all;
	}

    @BaseInfo.Describe("应用系统分类")
    private String solutionType;
    @BaseInfo.Describe("应用系统仓库组")
    private String subsGitGroup;
    private String createGitGroup;
    /**
     * appNum, tbNum, srvNum, compNum and intfNum are stored counts that are independent of
     * appsList. Setting appsList does not update appNum, so the two can differ.
     */
    private Integer appNum;
    private Integer tbNum;
    /**
     * setAppsList keeps the list it is given, and getAppsList hands back that same object, so
     * changes made through either alter this record.
     */
    private List<PaasAppsInfoDTO> appsList;
    private Integer srvNum;
    private Integer compNum;
    private Integer intfNum;
    private String tenchDept;
    private String bussDept;
    private String chargeMan;
    /**
     * chargeManName is held separately from chargeMan, and neither is filled from the other here.
     */
    private String chargeManName;
    private String docLibraryId;
    private String docLibraryName;
    private String archLevelType;
    @BaseInfo.Describe("应用系统简介")
    private String subsIntro;
    /**
     * The unqualified Describe resolves to BaseInfo's nested annotation because member types are
     * inherited by subclasses. Here it also names SubsState as the type for this string field.
     */
    @Describe(value = "应用系统状态", type = SubsState.class)
    private String subsState;
    private String scopeUse;
    private String serviceUsed;
    private String subsEnname;
    private String saasFlag;
    private String innerEnv;
    /**
     * needDsl is a String, not a boolean. dslId and dslName are neither cleared nor checked
     * against it in this class.
     */
    private String needDsl;  //是否需要绑定数据源
    private String dslId;
    private String dslName;

    /**
     * The group and audit fields are plain strings. Nothing here fills createUser, createTime or
     * the last-update pair automatically, so callers must set them.
     */
    private String subsGroupId;
    private String createUser;
    private String createTime;
    private String lastUpdateUser;
    private String lastUpdateTime;
    /**
     * As with subsState, SubsType is only named in the annotation, and the field itself stays a
     * raw String.
     */
    @Describe(value = "应用系统类型", type = SubsType.class)
    private String subsType;

    public String getSolutionType() {
        return solutionType;
    }

    public void setSolutionType(String solutionType) {
        this.solutionType = solutionType;
    }

    public String getSubsGitGroup() {
        return subsGitGroup;
    }

    public void setSubsGitGroup(String subsGitGroup) {
        this.subsGitGroup = subsGitGroup;
    }

    public String getCreateGitGroup() {
        return createGitGroup;
    }

    public void setCreateGitGroup(String createGitGroup) {
        this.createGitGroup = createGitGroup;
    }

    public Integer getAppNum() {
        return appNum;
    }

    public void setAppNum(Integer appNum) {
        this.appNum = appNum;
    }

    public Integer getTbNum() {
        return tbNum;
    }

    public void setTbNum(Integer tbNum) {
        this.tbNum = tbNum;
    }

    public Integer getSrvNum() {
        return srvNum;
    }

    public void setSrvNum(Integer srvNum) {
        this.srvNum = srvNum;
    }

    public Integer getCompNum() {
        return compNum;
    }

    public void setCompNum(Integer compNum) {
        this.compNum = compNum;
    }

    public Integer getIntfNum() {
        return intfNum;
    }

    public void setIntfNum(Integer intfNum) {
        this.intfNum = intfNum;
    }

    public String getTenchDept() {
        return tenchDept;
    }

    public void setTenchDept(String tenchDept) {
        this.tenchDept = tenchDept;
    }

    public String getBussDept() {
        return bussDept;
    }

    public void setBussDept(String bussDept) {
        this.bussDept = bussDept;
    }

    public String getChargeMan() {
        return chargeMan;
    }

    public void setChargeMan(String chargeMan) {
        this.chargeMan = chargeMan;
    }

    public String getDocLibraryId() {
        return docLibraryId;
    }

    public void setDocLibraryId(String docLibraryId) {
        this.docLibraryId = docLibraryId;
    }

    public String getDocLibraryName() {
        return docLibraryName;
    }

    public void setDocLibraryName(String docLibraryName) {
        this.docLibraryName = docLibraryName;
    }

    public String getArchLevelType() {
        return archLevelType;
    }

    public void setArchLevelType(String archLevelType) {
        this.archLevelType = archLevelType;
    }

    public String getSubsIntro() {
        return subsIntro;
    }

    public void setSubsIntro(String subsIntro) {
        this.subsIntro = subsIntro;
    }

    public String getSubsState() {
        return subsState;
    }

    public void setSubsState(String subsState) {
        this.subsState = subsState;
    }

    public String getScopeUse() {
        return scopeUse;
    }

    public void setScopeUse(String scopeUse) {
        this.scopeUse = scopeUse;
    }

    public String getServiceUsed() {
        return serviceUsed;
    }

    public void setServiceUsed(String serviceUsed) {
        this.serviceUsed = serviceUsed;
    }

    public String getSubsEnname() {
        return subsEnname;
    }

    public void setSubsEnname(String subsEnname) {
        this.subsEnname = subsEnname;
    }

    /**
     * fArchType, dArchType and mArchType each have a Name field declared below, and a code and its
     * name are set independently through separate setters.
     */
    private String fArchType;
    private String dArchType;
    private String mArchType;
    private String tfSdkId;
    private String archTypeName;
    private String fArchTypeName;
    private String dArchTypeName;
    private String mArchTypeName;
    private String envId;
    private String envName;
    /**
     * solutionTypes is a list held beside the single solutionType string, and no method links the
     * two.
     */
    private List<String> solutionTypes;

    /**
     * With the lower-case f after get, JavaBeans introspection derives the property name
     * fArchType. Renaming the method to getFArchType would yield FArchType under
     * Introspector.decapitalize, which changes the name that bean-based mapping sees.
     */
    public String getfArchType() {
        return fArchType;
    }

    public void setfArchType(String fArchType) {
        this.fArchType = fArchType;
    }

    public String getdArchType() {
        return dArchType;
    }

    public void setdArchType(String dArchType) {
        this.dArchType = dArchType;
    }

    public String getmArchType() {
        return mArchType;
    }

    public void setmArchType(String mArchType) {
        this.mArchType = mArchType;
    }

    public String getTfSdkId() {
        return tfSdkId;
    }

    public void setTfSdkId(String tfSdkId) {
        this.tfSdkId = tfSdkId;
    }

    public String getArchTypeName() {
        return archTypeName;
    }

    public void setArchTypeName(String archTypeName) {
        this.archTypeName = archTypeName;
    }

    public String getfArchTypeName() {
        return fArchTypeName;
    }

    public void setfArchTypeName(String fArchTypeName) {
        this.fArchTypeName = fArchTypeName;
    }

    public String getdArchTypeName() {
        return dArchTypeName;
    }

    public void setdArchTypeName(String dArchTypeName) {
        this.dArchTypeName = dArchTypeName;
    }

    public String getmArchTypeName() {
        return mArchTypeName;
    }

    public void setmArchTypeName(String mArchTypeName) {
        this.mArchTypeName = mArchTypeName;
    }

    public List<String> getSolutionTypes() {
        return solutionTypes;
    }

    public void setSolutionTypes(List<String> solutionTypes) {
        this.solutionTypes = solutionTypes;
    }

    /**
     * cbaCodes is a single String, not a list, so any separator format is left to callers.
     */
    private String cbaCodes;

    public String getCbaCodes() {
        return cbaCodes;
    }

    public void setCbaCodes(String cbaCodes) {
        this.cbaCodes = cbaCodes;
    }

    public String getSaasFlag() {
        return saasFlag;
    }

    public void setSaasFlag(String saasFlag) {
        this.saasFlag = saasFlag;
    }

    public String getEnvId() {
        return envId;
    }

    public void setEnvId(String envId) {
        this.envId = envId;
    }

    public String getEnvName() {
        return envName;
    }

    public void setEnvName(String envName) {
        this.envName = envName;
    }

    public String getNeedDsl() {
        return needDsl;
    }

    public void setNeedDsl(String needDsl) {
        this.needDsl = needDsl;
    }

    public String getDslId() {
        return dslId;
    }

    public void setDslId(String dslId) {
        this.dslId = dslId;
    }

    public String getDslName() {
        return dslName;
    }

    public void setDslName(String dslName) {
        this.dslName = dslName;
    }

    /**
     * The three rates are stored as text, with no numeric range or format checked here.
     */
    private String fieldCNRate;
    private String fieldStdFlagRate;
    private String fieldMarkFlagRate;

    public String getFieldCNRate() {
        return fieldCNRate;
    }

    public void setFieldCNRate(String fieldCNRate) {
        this.fieldCNRate = fieldCNRate;
    }

    public String getFieldStdFlagRate() {
        return fieldStdFlagRate;
    }

    public void setFieldStdFlagRate(String fieldStdFlagRate) {
        this.fieldStdFlagRate = fieldStdFlagRate;
    }

    public String getFieldMarkFlagRate() {
        return fieldMarkFlagRate;
    }

    public void setFieldMarkFlagRate(String fieldMarkFlagRate) {
        this.fieldMarkFlagRate = fieldMarkFlagRate;
    }

    public String getInnerEnv() {
        return innerEnv;
    }

    public void setInnerEnv(String innerEnv) {
        this.innerEnv = innerEnv;
    }

    /**
     * rolenos is one String, so whatever joins several values is decided by callers.
     */
    private String rolenos;

    public String getRolenos() {
        return rolenos;
    }

    public void setRolenos(String rolenos) {
        this.rolenos = rolenos;
    }

    /**
     * The accessors for menuType are declared further down, beside subsType.
     */
    private String menuType;

    private String comId;

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    /**
     * hasCA is a String flag, and its values are not restricted here.
     */
    private String hasCA;

    public String getHasCA() {
        return hasCA;
    }

    public void setHasCA(String hasCA) {
        this.hasCA = hasCA;
    }

    public String getChargeManName() {
        return chargeManName;
    }

    public void setChargeManName(String chargeManName) {
        this.chargeManName = chargeManName;
    }

    /**
     * envs is a separate String from envId and envName, and none of the three is derived from the
     * others.
     */
    private String envs;

    public String getEnvs() {
        return envs;
    }

    public void setEnvs(String envs) {
        this.envs = envs;
    }

    public String getSubsGroupId() {
        return subsGroupId;
    }

    public void setSubsGroupId(String subsGroupId) {
        this.subsGroupId = subsGroupId;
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

    public String getLastUpdateUser() {
        return lastUpdateUser;
    }

    public void setLastUpdateUser(String lastUpdateUser) {
        this.lastUpdateUser = lastUpdateUser;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    /**
     * Returns the stored string as set, and nothing here checks it against SubsType.
     */
    public String getSubsType() {
        return subsType;
    }

    public void setSubsType(String subsType) {
        this.subsType = subsType;
    }

    /**
     * Returns the stored list reference itself, which is null until setAppsList runs.
     */
    public List<PaasAppsInfoDTO> getAppsList() {
        return appsList;
    }

    public void setAppsList(List<PaasAppsInfoDTO> appsList) {
        this.appsList = appsList;
    }
}
