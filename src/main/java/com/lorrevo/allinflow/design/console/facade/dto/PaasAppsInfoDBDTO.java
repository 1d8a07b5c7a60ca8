/*
 * Pairs a database application, with its order, subsystem, type, category and layer, with one
 * related application's id, code, name, type and category. appCategorys holds several categories
 * besides the single appCategory and stays null until set.
 */
package com.lorrevo.allinflow.design.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 数据库应用及其关联应用 DTO
 */
@Getter
@Setter
public class PaasAppsInfoDBDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String appId;
    private String appCode;
    private String appName;
    private Integer appOrder;
    private String subsId;
    private String subsCode;
    private String subsName;
    private String appType;
    private String appCategory;
    private String appLayer;
    private String relAppId;
    private String relAppCode;
    private String relAppName;
    private String relAppType;
    private String relAppCategory;
    private String all;
    private List<String> appCategorys;
}
