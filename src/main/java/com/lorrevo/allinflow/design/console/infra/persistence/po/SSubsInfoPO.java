/*
 * Row object for one app record that also carries lookup names, counts and rates, so the same type
 * serves as a mapper result and, for querySummaryBySolutionTypeGroup, as the query parameter. Most
 * fields are Strings, including every date and rate, so no parsing or formatting happens here and
 * the stored text is whatever callers or the database supply. Accessors read and write their field
 * directly with no checks or defaults, so unset fields stay null. toString reports a fixed subset
 * of fields rather than all of them.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.List;

/**
 * <p>功能描述:应用系统信息</p>
 */
public class SSubsInfoPO extends BaseInfo {

    /**
     * Only matters under Java serialization; keeping it fixed lets earlier serialized forms still
     * be read after fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 应用编码
     */
    private String subsId;
    /**
     * 应用Code
     */
    private String subsCode;
    /**
     * 应用名称
     */
    private String subsName;
    /**
     * 批量日期
     */
    private String subsDataDate;
    /**
     * 批量日期
     */
    private String subsLastDataDate;
    /**
     * 应用成立日期
     */
    private String subsLoadDate;
    /**
     * 批量日期
     */
    private String subsBatDate;
    /**
     * 批次编号前缀
     */
    private String batchIdPrefix;
    /**
     * 保留日期
     */
    private String rsvDate;
    /**
     * 保留状态
     */
    private String rsvState;
    /**
     * 排序
     */
    private Integer orderId;

    /**
     * archType and its f, d and m variants are four independent codes, each with a matching Name
     * field further down; setting a code never fills in its name.
     */
    private String archType;
    private String fArchType;
    private String dArchType;
    private String mArchType;
    /**
     * solutionType holds one value and solutionTypes a list; the two are not kept in step by this
     * class.
     */
    private String solutionType;
    private String subsGitGroup;
    private String createGitGroup;
    /**
     * The five counts are boxed Integers, so null means unset and differs from 0; nothing here
     * computes them.
     */
    private Integer appNum;
    private Integer tbNum;
    private Integer srvNum;
    private Integer compNum;
    private Integer intfNum;
    private String tenchDept;
    private String bussDept;
    private String chargeMan;
    private String docLibraryId;
    private String docLibraryName;
    private String archLevelType;
    private String subsIntro;
    private String subsState;

    private String scopeUse;
    private String serviceUsed;
    private String subsEnname;
    /**
     * saasFlag, innerEnv and needDsl are held as Strings, not booleans, so the flag values are
     * whatever text callers store.
     */
    private String saasFlag;
    private String innerEnv;
    private String needDsl;
    /**
     * dslId and dslName are set separately; nothing here keeps the name matching the id.
     */
    private String dslId;
    private String dslName;
    private String subsGroupId;
    /**
     * Audit fields are plain Strings; this class never stamps them, so they stay null unless a
     * caller or query sets them.
     */
    private String createUser;
    private String createTime;
    private String lastUpdateUser;
    private String lastUpdateTime;
    private String subsType;
    private String tfSdkId;
    private String archTypeName;
    private String fArchTypeName;
    private String dArchTypeName;
    private String mArchTypeName;
    private String envId;
    private String envName;

    /**
     * 额外字段 All语义
     */
    private String all;
    private List<String> solutionTypes;

    /**
     * The three rates are Strings, so whatever form a rate takes it is kept as text, with no
     * arithmetic done here.
     */
    private String fieldCNRate;
    private String fieldStdFlagRate;
    private String fieldMarkFlagRate;
    private String comId;

    /**
     * hasCA is a String like the other flags; its getter is getHasCA, so bean tools see the
     * property as hasCA.
     */
    private String hasCA;
    private String menuType;

    public String getArchType() {
        return archType;
    }

    public void setArchType(String archType) {
        this.archType = archType;
    }


    /**
     * subsId and subsCode are independent; changing one leaves the other untouched.
     */
    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getSubsId() {
        return this.subsId;
    }

    public void setSubsCode(String subsCode) {
        this.subsCode = subsCode;
    }

    public String getSubsCode() {
        return this.subsCode;
    }

    public void setSubsName(String subsName) {
        this.subsName = subsName;
    }

    public String getSubsName() {
        return this.subsName;
    }

    /**
     * Any date format is accepted; ordering these by String comparison matches date order only
     * when every value uses one fixed-width layout such as yyyyMMdd.
     */
    public void setSubsDataDate(String subsDataDate) {
        this.subsDataDate = subsDataDate;
    }

    public String getSubsDataDate() {
        return this.subsDataDate;
    }

    /**
     * subsLastDataDate is separate from subsDataDate; setting one never shifts the other.
     */
    public void setSubsLastDataDate(String subsLastDataDate) {
        this.subsLastDataDate = subsLastDataDate;
    }

    public String getSubsLastDataDate() {
        return this.subsLastDataDate;
    }

    public void setSubsLoadDate(String subsLoadDate) {
        this.subsLoadDate = subsLoadDate;
    }

    public String getSubsLoadDate() {
        return this.subsLoadDate;
    }

    public void setSubsBatDate(String subsBatDate) {
        this.subsBatDate = subsBatDate;
    }

    public String getSubsBatDate() {
        return this.subsBatDate;
    }

    public void setBatchIdPrefix(String batchIdPrefix) {
        this.batchIdPrefix = batchIdPrefix;
    }

    public String getBatchIdPrefix() {
        return this.batchIdPrefix;
    }

    public void setRsvDate(String rsvDate) {
        this.rsvDate = rsvDate;
    }

    public String getRsvDate() {
        return this.rsvDate;
    }

    public void setRsvState(String rsvState) {
        this.rsvState = rsvState;
    }

    public String getRsvState() {
        return this.rsvState;
    }

    /**
     * Boxed Integer, so an unset order stays null; callers comparing or unboxing it must handle
     * that case or get a NullPointerException.
     */
    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    /**
     * Lists nine fields, from subsCode to rsvState, in declaration order; subsId, orderId and all
     * fields declared after rsvState are left out.
     */
    @Override
    public String toString() {
        // Null fields print as the text null inside quotes: with only subsCode set to A, the
        // output starts SSubsInfoPO{subsCode='A', subsName='null'.
        return "SSubsInfoPO{" +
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
     * all is read and written like any other field; nothing here interprets its value.
     */
    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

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

    /**
     * Returns null rather than 0 when unset; unboxing the result directly into an int would throw.
     */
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
     * The lowercase f after get keeps the JavaBeans property name as fArchType; a getFArchType
     * name would be read as FArchType, since two leading capitals are left as they are.
     */
    public String getfArchType() {
        return fArchType;
    }

    public void setfArchType(String fArchType) {
        this.fArchType = fArchType;
    }

    /**
     * Same naming rule as getfArchType: the bean property is dArchType.
     */
    public String getdArchType() {
        return dArchType;
    }

    public void setdArchType(String dArchType) {
        this.dArchType = dArchType;
    }

    /**
     * Same naming rule as getfArchType: the bean property is mArchType.
     */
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

    /**
     * Follows the same rule, keeping the property name fArchTypeName.
     */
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

    /**
     * Returns the stored list itself, so edits made through it change this object's state.
     */
    public List<String> getSolutionTypes() {
        return solutionTypes;
    }

    /**
     * Stores the caller's list by reference, with no copy; a later change to that list shows here,
     * and null is kept as null.
     */
    public void setSolutionTypes(List<String> solutionTypes) {
        this.solutionTypes = solutionTypes;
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

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getHasCA() {
        return hasCA;
    }

    public void setHasCA(String hasCA) {
        this.hasCA = hasCA;
    }

    /**
     * A single id held on the row; nothing here links it to PaasSubsGroupPO's groupId.
     */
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
     * subsType is distinct from solutionType and the archType codes; each is set on its own.
     */
    public String getSubsType() {
        return subsType;
    }

    public void setSubsType(String subsType) {
        this.subsType = subsType;
    }
}
