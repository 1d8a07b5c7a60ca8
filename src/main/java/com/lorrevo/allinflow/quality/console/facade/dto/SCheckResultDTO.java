/*
 * Carries the fields of SCheckResultDO with identical names and types, so a property-by-name copy
 * between the two maps every field; SCheckResultService exchanges this type with the console
 * service.
 */
package com.lorrevo.allinflow.quality.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/**
 * 校验结果 DTO
 */
@Getter
@Setter
public class SCheckResultDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String serialNo;
    private String schemeNo;
    private String schemeName;
    private String ruleId;
    private String ruleName;
    private String ruleResult;
    private String createUser;
    private String createTime;
    private String lastModifyUser;
    private String lastModifyTime;
    private Integer failNum;
    private String refId;
    private String all;
    private String ruleGroup;
}
