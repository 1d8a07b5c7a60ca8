/*
 * Links a subsystem to one environment, storing that environment's id, name and state; Lombok
 * supplies all accessors.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/** 应用系统环境 DO */
@Getter
@Setter
public class PaasSubsEnvDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String subsId;
    private String envId;
    private String envName;
    private String envState;
    private String all;
}
