/*
 * Holds one environment parameter as a mutable bean: its code, name, value and description, its
 * envId, its group and group description, and a toolId. Lombok generates the accessors.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of paas_env_param. */
@Getter
@Setter
public class PaasEnvParam extends BaseInfo {
    private String paramCode;
    private String envId;
    private String paramName;
    private String paramValue;
    private String paramDesc;
    private String paramGroup;
    private String paramGroupDesc;
    private String toolId;
}
