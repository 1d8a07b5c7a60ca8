/*
 * Describes an environment: id, name, description, order, architecture, portal and server
 * addresses, custom value, state and type, with Lombok accessors.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasEnvInfoDO extends BaseInfo {

    private static final long serialVersionUID = 1L;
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
    private String all;
    private String subsId;
    /**
     * A list kept beside the single envCustom; setting one leaves the other unchanged.
     */
    private List<String> envCustoms;
}
