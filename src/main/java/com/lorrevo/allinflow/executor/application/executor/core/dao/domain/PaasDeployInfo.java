/*
 * Holds one deployment of an application as a mutable bean. It carries the application's identity,
 * version and type, the ecs id, addresses, name and region, and the deploy path, log path, port,
 * state and start command. appOrder is the only numeric field, and appPort is kept as text.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of paas_deploy_info. */
@Getter
@Setter
public class PaasDeployInfo extends BaseInfo {
    private String appDeployId;
    private String appId;
    private String appName;
    private String appCnname;
    private String appVersion;
    private String appType;
    private Integer appOrder;
    private String ecsId;
    private String ecsIp;
    private String ecsName;
    private String ecsRegion;
    private String appDeployPath;
    private String appLogPath;
    private String appPort;
    private String appState;
    private String operTime;
    private String operUserid;
    private String envId;
    private String subsId;
    private String appCategory;
    private String cloudEcsId;
    private String appStartCommand;
    private String ecsIp6;
    private String ecsOutIp;
}
