/*
 * Holds one server as placed in an environment: addresses, region and cloud, size, login settings,
 * state, owning subsystem, unit and app, agents, order, times, and list and filter fields, with
 * Lombok accessors.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasEcsInfoDO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String ecsId;
    private String ecsIp;
    private String ecsIp6;
    private String ecsName;
    private String ecsDesc;
    private String ecsRegionId;
    private String ecsRegionName;
    private String ecsCloudId;
    private String ecsCloudName;
    private String ecsType;
    private String ecsOs;
    /**
     * These primitive ints default to 0, unlike the nullable Integer sizes in CloudEcsInfoDO and
     * ecsOrder below.
     */
    private int ecsVcpu;
    private int ecsMemory;
    private int ecsDisk;
    private String ecsLoginMethod;
    private String ecsLoginUser;
    private String ecsLoginPwd;
    private String ecsState;
    private String ecsMsg;
    private String subsId;
    private String subsCode;
    private String subsName;
    private String envId;
    private String paasDuId;
    private String paasDuName;
    private String appId;
    private String appCode;
    private String appName;
    private String ecsPort;
    private String monitorAgent;
    private String logAgent;
    private String ecsOutIp;
    private String cloudEcsId;
    private String pluginConfId;
    private Integer ecsOrder;
    private String ecsCreateTime;
    private String ecsExpireTime;
    private String all;
    private String moduleCode;
    /**
     * List fields sit beside the scalar appCategory, appType and app ids; nothing here derives one
     * from the other.
     */
    private List<String> paasCatalogIds;
    private String envName;
    /**
     * A separate String from appCode; setting one leaves the other unchanged.
     */
    private String appCodeLike;
    private String appCategory;
    private String appType;
    private List<String> appIdList;
}
