/*
 * Describes one application subsystem in full: identity and names, business dates and reservation
 * state, git groups, counts of apps, tables, services, components and interfaces, departments and
 * owner, and a document library. It also covers architecture types with display names, DSL and
 * environment selection, field-rate figures, and role and menu values. Apart from the hand-written
 * f, d and m architecture accessors, every accessor is generated by Lombok, so the class only
 * stores values that callers set.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import java.util.List;
import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/** 应用系统信息 DO */
@Getter
@Setter
public class SSubsInfoDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String archType;
    private String subsId;
    private String subsCode;
    private String subsName;
    private String subsDataDate;
    private String subsLastDataDate;
    private String subsLoadDate;
    private String subsBatDate;
    private String batchIdPrefix;
    private String rsvDate;
    private String rsvState;
    private Integer orderId;
    private String all;
    private String solutionType;
    private String subsGitGroup;
    private String createGitGroup;
    /**
     * Boxed counts read as null until set, so an expression such as appNum + srvNum throws
     * NullPointerException when either is null.
     */
    private Integer appNum;
    private Integer tbNum;
    private Integer srvNum;
    private Integer compNum;
    private Integer intfNum;
    private String tenchDept;
    private String bussDept;
    private String chargeMan;
    private String chargeManName;
    private String docLibraryId;
    private String docLibraryName;
    private String archLevelType;
    private String subsIntro;
    private String subsState;
    private String scopeUse;
    private String serviceUsed;
    private String subsEnname;
    private String saasFlag;
    private String innerEnv;
    private String needDsl;
    private String dslId;
    private String dslName;
    private String subsGroupId;
    private String createUser;
    private String createTime;
    private String lastUpdateUser;
    private String lastUpdateTime;
    private String subsType;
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
    private List<String> solutionTypes;
    private String cbaCodes;
    /**
     * These rates are Strings here, unlike the BigDecimal rates in the measure records, so new
     * BigDecimal on a non-numeric value throws NumberFormatException. This name is also spelled
     * fieldCNRate rather than fieldCnRate, so the two do not share a property name.
     */
    private String fieldCNRate;
    private String fieldStdFlagRate;
    private String fieldMarkFlagRate;
    private String rolenos;
    private String menuType;
    private String comId;
    private String hasCA;
    private String envs;

    // 与 DTO/PO 的 getfArchType 等同名, 使属性名为 fArchType
    public String getfArchType() {
        // Written by hand so that Lombok does not emit getFArchType, which introspection would
        // expose as property FArchType. With this name the property is fArchType, matching the
        // field.
        return fArchType;
    }

    /**
     * The setter keeps the same naming form, so reads and writes resolve to one property.
     */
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
}
