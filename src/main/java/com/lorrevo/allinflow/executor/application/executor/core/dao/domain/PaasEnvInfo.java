/*
 * Holds one environment row as a mutable bean. envOrder is its only numeric field, and values such
 * as innerEnv and envState are kept as strings; Lombok generates the accessors.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of paas_env_info. */
@Getter
@Setter
public class PaasEnvInfo extends BaseInfo {
    private String envId;
    private String envName;
    private String envDesc;
    private Integer envOrder;
    private String archType;
    private String envAppsPortal;
    private String envCasServer;
    private String envCustom;
    private String envState;
    private String innerEnv;
    private String envType;
}
