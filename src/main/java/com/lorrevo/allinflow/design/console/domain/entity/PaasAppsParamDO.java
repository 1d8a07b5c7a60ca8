/*
 * Holds one parameter of an application: its code, name and value, grouped by paramGroup and
 * tagged with paramSource, with Lombok accessors only.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/**
 * 应用参数 DO
 */
@Getter
@Setter
public class PaasAppsParamDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String appId;
    private String paramCode;
    private String paramName;
    private String paramValue;
    private String paramGroup;
    private String paramSource;
}
