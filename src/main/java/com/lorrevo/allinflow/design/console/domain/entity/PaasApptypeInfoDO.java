/*
 * Describes one application type by name, category, description, display order and icon. Besides
 * the single appTypeCategory it carries a List of categories and an Integer refNum, and both stay
 * null until set.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 应用类型 DO
 */
@Getter
@Setter
public class PaasApptypeInfoDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String appTypeId;
    private String appTypeName;
    private String appTypeCategory;
    private String appTypeDesc;
    private String appTypeDelinf;
    private Integer appTypeOrder;
    private String appTypeIcon;
    private String all;
    private Integer refNum;
    private List<String> appTypeCategorys;
}
