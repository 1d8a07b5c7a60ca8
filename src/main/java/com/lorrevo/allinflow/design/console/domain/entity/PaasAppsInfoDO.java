/*
 * Data object for an app, extending PaasAppsMeasureDO, so it carries whatever that class declares
 * in addition to its own fields. Lombok generates accessors for identity and system fields,
 * template and action state, type and category settings, database options, count fields,
 * validation and data-mark status, and several lists. Some fields are list versions of single
 * values, such as appTypes next to appType. Count fields are boxed Integers and can be null, while
 * noCopyTemplate and projectDbms are primitives with defaults of false and 0.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 应用信息 DO
 */
@Getter
@Setter
public class PaasAppsInfoDO extends PaasAppsMeasureDO {

    private static final long serialVersionUID = 1L;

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
    private String appType;
    /**
     * The Integer count fields (tableModelNum, srvModelNum, pageNum, menuNum, sdkNum, sdkComNum,
     * appInstNum) are null when unset, so code that reads them must check for null before
     * unboxing.
     */
    private Integer tableModelNum;
    private Integer srvModelNum;
    private String refSysCode;
    private String refSysName;
    private String refAppId;
    private String appDesc;
    private String appMavenPom;
    private String refMarketAppid;
    private String appAdminType;
    private String appCreateWay;
    /**
     * A list form that sits beside the single appType string. Both exist on the same object and
     * are set separately.
     */
    private List<String> appTypes;
    private String appGitUrl;
    private String appGroup;
    private String appCategory;
    private String bizDbOption;
    private String bizDbDbms;
    private String bizDbName;
    private String bizDbCnname;
    private Integer pageNum;
    private Integer menuNum;
    private String linkedSaas;
    private String refDbAppid;
    private String refDbAppcode;
    private String refDbAppname;
    private String validateState;
    private String validateTime;
    private String dataMarkStat;
    private String dataMarkTime;
    private String dataMarkFlag;
    private String codeStyle;
    private String menuType;
    private String actionGroup;
    /**
     * A list form of appCategory, held alongside the single value in the same way as appTypes.
     */
    private List<String> appCategorys;
    private String srvModelId;
    private String pageModelId;
    private String genPath;
    /**
     * Primitive boolean, so it defaults to false. Lombok names its getter isNoCopyTemplate rather
     * than getNoCopyTemplate.
     */
    private boolean noCopyTemplate;
    private String ecsId;
    private String projectId;
    /**
     * Nests the app's action records as PaasAppsActionDO objects inside this object.
     */
    private List<PaasAppsActionDO> actionList;
    private String appLayer;
    /**
     * appIds is a single string, while appIdList holds ids as separate entries. Nothing in this
     * class keeps the two in step.
     */
    private String appIds;
    private List<String> appIdList;
    private Integer sdkNum;
    private Integer sdkComNum;
    private String envId;
    private Integer appInstNum;
    /**
     * Primitive int, so unlike the Integer fields it cannot be null and reads as 0 when never set.
     */
    private int projectDbms;
}
