/*
 * Carries one layer row of a subsystem, with its code, name, description and ordering position
 * plus an app id, through getters and setters generated by Lombok.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/**
 * 应用分层 DO
 */
@Getter
@Setter
public class PaasAppsLayerDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String subsId;
    private String layerCode;
    private String layerName;
    private String layerDesc;
    private Integer layerOrder;
    private String all;
    private String appId;
}
