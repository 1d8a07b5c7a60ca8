/*
 * Holds one row of the allinflow_db.s_subs_info table as a mutable bean. SSubsInfoDao fills it
 * from query results through POJOUtils.generatePOJO and reads its values back through
 * POJOUtils.getPOJOValues to build inserts and filters. It also calls checkAndSetPageInfo on the
 * bean for paging, a method this class inherits. Every accessor reads or writes a single field
 * with no conversion or check, so dates stay plain strings and counts may be null. The three
 * arch-type fields each have two accessor pairs that share storage.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.common;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class SSubsInfo extends BaseInfo {
    /**
     * When instances are serialized, Java compares this value with the one in the stream, so
     * changing it stops earlier serialized forms from being read back into this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Key used by SSubsInfoDao.querySSubsInfoWithKeys, which matches it against the subs_id column
     * and maps only the first returned row.
     */
    private String subsId;
    private String subsCode;
    private String subsName;
    /**
     * This and the next three dates are held as strings, so their format is whatever the table or
     * caller supplies; nothing here parses or compares them.
     */
    private String subsDataDate;
    private String subsLastDataDate;
    private String subsLoadDate;
    private String subsBatDate;
    private String batchIdPrefix;
    private String rsvDate;
    private String rsvState;
    /**
     * Integer rather than int, so an unset value stays null instead of becoming zero; the count
     * fields below follow the same rule.
     */
    private Integer orderId;
    private String archType;
    /**
     * fArchType, dArchType and mArchType each have two accessor pairs, such as getFArchType and
     * getfArchType. Both pairs of a field touch the same variable, so a write through one is seen
     * through the other.
     */
    private String fArchType;
    private String dArchType;
    private String mArchType;
    private String solutionType;
    private String subsGitGroup;
    private String createGitGroup;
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
    @Ignore
    private String archLevelType_name;
    private String subsIntro;
    private String subsState;
    /**
     * Paired with subsState through the SUBS_STATE dictionary type in the paging query; a scalar
     * subquery with no matching row yields NULL for the alias.
     */
    @Ignore
    private String subsState_name;
    private String scopeUse;
    /**
     * Paired with scopeUse through the SCOPE_USE dictionary type.
     */
    @Ignore
    private String scopeUse_name;
    private String serviceUsed;
    /**
     * Paired with serviceUsed through the SERVICE_USED dictionary type.
     */
    @Ignore
    private String serviceUsed_name;
    private String subsEnname;
    /**
     * Kept as a String, not a Boolean; nothing in this class ties it to dslId or dslName.
     */
    private String needDsl;
    private String dslId;
    private String dslName;

    public String getArchType() {
        return archType;
    }

    public void setArchType(String archType) {
        this.archType = archType;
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
     * Label getters return whatever was last set or mapped; they do not look up the dictionary
     * themselves.
     */
    public String getArchLevelType_name() {
        return archLevelType_name;
    }

    public void setArchLevelType_name(String archLevelType_name) {
        this.archLevelType_name = archLevelType_name;
    }

    public String getSubsState_name() {
        return subsState_name;
    }

    public void setSubsState_name(String subsState_name) {
        this.subsState_name = subsState_name;
    }

    public String getScopeUse_name() {
        return scopeUse_name;
    }

    public void setScopeUse_name(String scopeUse_name) {
        this.scopeUse_name = scopeUse_name;
    }

    public String getServiceUsed_name() {
        return serviceUsed_name;
    }

    public void setServiceUsed_name(String serviceUsed_name) {
        this.serviceUsed_name = serviceUsed_name;
    }

    /**
     * Uppercase-letter accessors for fArchType; they share the field with the lowercase-f pair
     * further down.
     */
    public String getFArchType() {
        return fArchType;
    }

    public void setFArchType(String fArchType) {
        this.fArchType = fArchType;
    }

    public String getDArchType() {
        return dArchType;
    }

    public void setDArchType(String dArchType) {
        this.dArchType = dArchType;
    }

    public String getMArchType() {
        return mArchType;
    }

    public void setMArchType(String mArchType) {
        this.mArchType = mArchType;
    }

    /**
     * Second accessor pair for fArchType: setFArchType("A") followed by getfArchType() returns
     * "A", since both use one field.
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

    /**
     * Returned exactly as stored; no default is applied when it was never set, so the result can
     * be null.
     */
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
}
