/*
 * Holds one server record: addresses, region and cloud references, size, login settings, state,
 * agent fields and times, with Lombok supplying a getter and setter for each field.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CloudEcsInfoDO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String ecsId;
    private String ecsIp;
    private String ecsOutIp;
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
     * These size fields are boxed Integers, so an unset value stays null; PaasEcsInfoDO declares
     * the same three as int, which defaults to 0.
     */
    private Integer ecsVcpu;
    private Integer ecsMemory;
    private Integer ecsDisk;
    private String ecsPurpose;
    private String ecsLoginMethod;
    private String ecsLoginUser;
    private String ecsLoginPwd;
    private String ecsState;
    private String ecsMsg;
    private String ecsPort;
    private String monitorAgent;
    private String logAgent;
    private String subsId;
    private String ecsCreateTime;
    private String ecsExpireTime;
    private String all;
}
