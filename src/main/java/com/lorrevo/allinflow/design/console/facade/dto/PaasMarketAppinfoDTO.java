/*
 * Describes one application listed in the application market: identity and version, owning system,
 * template and action state, linked database application, publish details and table and service
 * counts. The fields sit on a BaseInfo subclass and are reached through Lombok accessors. Every
 * field is a String or an Integer, so numbers and times arrive here without validation.
 */
package com.lorrevo.allinflow.design.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/** 应用市场应用信息 DTO */
@Getter
@Setter
public class PaasMarketAppinfoDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String marketAppId;
    private String appId;
    private String appCode;
    private String appName;
    private String archType;
    private String appVersion;
    private Integer appOrder;
    private String subsId;
    private String subsCode;
    private String subsName;
    private String appTemplateId;
    private String appTemplateName;
    private String appActionCode;
    private String appActionState;
    private String createUser;
    private String createTime;
    private String lastUpdateUser;
    private String lastUpdateTime;
    private String batchSerialNo;
    private String tenantOrgCode;
    private String appType;
    private String refSysCode;
    private String refSysName;
    private String refAppId;
    private String appDesc;
    private String appMavenPom;
    /**
     * The three counts are boxed Integer, so an unset count stays null rather than 0, and code
     * that adds them up must handle null.
     */
    private Integer appTableCount;
    private Integer appIsrvCount;
    private Integer appOsrvCount;
    /**
     * Publish, create and update times are strings, so their format is whatever the writer
     * supplied.
     */
    private String appPublishTime;
    private String marketType;
    private String marketAppGiturl;
    private String appAdminType;
    private String industryType;
    private String appCreateWay;
    private String appCategory;
    private String bizDbOption;
    private String linkedSaas;
    private String refDbAppid;
    private String refDbAppcode;
    private String refDbAppname;
    private String all;
    private String limitIndustryType;
}
