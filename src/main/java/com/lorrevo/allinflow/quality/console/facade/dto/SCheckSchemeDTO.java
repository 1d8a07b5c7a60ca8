/*
 * Carries the fields of SCheckSchemeDO with identical names and types, so a property-by-name copy
 * maps every field; SCheckSchemeService exchanges this type with the console service.
 */
package com.lorrevo.allinflow.quality.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/**
 * 校验方案 DTO
 */
@Getter
@Setter
public class SCheckSchemeDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String schemeNo;
    private String schemeName;
    private String checkScope;
    private String schemeDesc;
    private String createUser;
    private String createTime;
    private String lastModifyUser;
    private String lastModifyTime;
    private String all;
}
