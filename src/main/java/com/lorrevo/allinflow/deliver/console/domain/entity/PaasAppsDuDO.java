/*
 * Places an app in a deployment unit within an environment, with the unit's order, deploy count,
 * audit stamps, and app and server details, via Lombok accessors.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasAppsDuDO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String appId;
    private String paasDuId;
    private String paasDuName;
    private Integer paasDuOrder;
    private String envId;
    private String envName;
    private Integer appDeployNum;
    private String createUser;
    private String createTime;
    /**
     * Uses lastUpdate names where several other entities here use lastModify, so name-matching
     * copies will not map these two.
     */
    private String lastUpdateUser;
    private String lastUpdateTime;
    private String subsId;
    private String all;
    private String appCode;
    private String appName;
    private String ecsId;
    private String ecsIp;
    private String ecsName;
    private String ecsDesc;
    private String ecsPort;
    private String ecsOutIp;
}
