/*
 * Records one app deployment on a server: app identity, version, type and order, server and
 * region, paths, port, state, operator and time, list fields, and start command, with Lombok
 * accessors.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasDeployInfoDO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String appDeployId;
    private String appId;
    private String appName;
    private String appCnname;
    private String appVersion;
    private String appType;
    /**
     * A primitive int, so it reads 0 rather than null when unset and cannot express a missing
     * order.
     */
    private int appOrder;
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
    private String all;
    private String appCategory;
    private List<String> appTypes;
    private List<String> appCategorys;
    /**
     * Lists kept beside the single appType, appCategory and appId; this class fills neither from
     * the other.
     */
    private List<String> appIdList;
    private String cloudEcsId;
    private String appStartCommand;
    private String ecsIp6;
    private String ecsOutIp;
}
