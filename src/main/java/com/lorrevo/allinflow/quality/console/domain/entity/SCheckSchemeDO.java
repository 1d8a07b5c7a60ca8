/*
 * Holds one check scheme as a Lombok bean: its number and name, check scope, description, and who
 * created and last changed it and when, with the times kept as strings.
 */
package com.lorrevo.allinflow.quality.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/**
 * 校验方案 DO
 */
@Getter
@Setter
public class SCheckSchemeDO extends BaseInfo {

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
