/*
 * Holds one environment variable of an application in environment envId. It keeps varVal and
 * varRealVal side by side with a sensitiveFlag and a description, plus the ecsId and ecsOrder it
 * is bound to. The create and modify audit fields are plain Strings.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/**
 * 应用环境变量 DO
 */
@Getter
@Setter
public class PaasAppsVariablesDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String appId;
    private String envId;
    private String varCode;
    private String varVal;
    private String varRealVal;
    private String sensitiveFlag;
    private String varDesc;
    private String ecsId;
    private Integer ecsOrder;
    private String createUser;
    private String createTime;
    private String lastModifyUser;
    private String lastModifyTime;
    private String subsId;
    private String all;
}
