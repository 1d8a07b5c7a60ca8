/*
 * Describes one application template: usage mode, permission level, four architecture types with
 * their display names, git url, version, module, admin type, category, layer and group. It also
 * holds fields tied to one application (appId, appCode, appName), a List of app types and a refNum
 * count. Lombok generates most accessors, while the f, d and m architecture fields have
 * hand-written ones.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import java.util.List;
import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/** 应用模板信息 DO */
@Getter
@Setter
public class PaasTemplateInfoDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String appTemplateId;
    private String appTemplateName;
    private String appTemplateUsageMode;
    private String permissionLevel;
    private String archType;
    private String fArchType;
    private String dArchType;
    private String mArchType;
    private String createUser;
    private String createTime;
    private String updateUser;
    private String updateTime;
    private String appTemplateGitUrl;
    private String appType;
    private String appTemplateVersion;
    private String moduleCode;
    private String appAdminType;
    private String appCategory;
    private String appLayer;
    private String templateGroupCode;
    private String appTemplateType;
    private String all;
    private String appId;
    private String appCode;
    private String appName;
    private List<String> appTypes;
    private Integer refNum;
    private String archTypeName;
    private String fArchTypeName;
    private String dArchTypeName;
    private String mArchTypeName;

    // 与 DTO/PO 的 getfArchType 等同名, 使属性名为 fArchType
    public String getfArchType() {
        // Lombok does not generate getFArchType here because a method with the same name, ignoring
        // case, already exists. Bean introspection reads getfArchType as property fArchType, but
        // it would read getFArchType as FArchType, because a name starting with two capitals is
        // not decapitalized.
        return fArchType;
    }

    /**
     * The setter uses the same lowercase-second-letter form, so the property is writable under the
     * same name fArchType that it is readable under.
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
