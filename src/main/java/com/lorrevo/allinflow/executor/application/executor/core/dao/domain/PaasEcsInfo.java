/*
 * Holds one ecs record as a mutable bean. It covers addresses, cloud and region, hardware size,
 * login settings, state and message, and the subsystem, environment and application it belongs to.
 * Creation and expiry times are kept as strings.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of paas_ecs_info. */
@Getter
@Setter
public class PaasEcsInfo extends BaseInfo {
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
     * ecsVcpu, ecsMemory and ecsDisk are boxed Integers, so an unset size reads as null rather
     * than zero; this class does not fix their units.
     */
    private Integer ecsVcpu;
    private Integer ecsMemory;
    private Integer ecsDisk;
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
}
