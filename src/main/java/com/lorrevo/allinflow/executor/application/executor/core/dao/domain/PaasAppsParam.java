/*
 * Holds one code and value parameter of an application, with its group and paramSource, as a
 * mutable bean with Lombok accessors.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of paas_apps_param. */
@Getter
@Setter
public class PaasAppsParam extends BaseInfo {
    private String appId;
    private String paramCode;
    private String paramName;
    private String paramValue;
    private String paramGroup;
    private String paramSource;
}
