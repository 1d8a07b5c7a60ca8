/*
 * Holds one SQL script of an application with its job name, scene and stage. executeOrder is a
 * boxed Integer, so a missing order is null, and unboxing it throws NullPointerException.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/**
 * 应用SQL脚本 DO
 */
@Getter
@Setter
public class PaasAppsSqlDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String recordKeyid;
    private String appId;
    private Integer executeOrder;
    private String jobName;
    private String sqlContent;
    private String executeScene;
    private String executeStage;
    private String pluginConfId;
}
