/*
 * Holds one application template as a mutable bean. It carries the name, usage mode, permission
 * level, architecture types, Git URL, version, module, category, layer, group and type, plus
 * create and update user and time, all as strings.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of paas_template_info. */
@Getter
@Setter
public class PaasTemplateInfo extends BaseInfo {
    private String appTemplateId;
    private String appTemplateName;
    private String appTemplateUsageMode;
    private String permissionLevel;
    private String archType;
    /**
     * Lombok capitalises the first letter, so these three fields get getFArchType, getDArchType
     * and getMArchType, not getfArchType-style names.
     */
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
}
