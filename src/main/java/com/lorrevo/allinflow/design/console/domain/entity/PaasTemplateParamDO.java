/*
 * Plain record of one parameter of an application template, tied to its template by appTemplateId.
 * Lombok writes its getters and setters.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/** 应用模板参数 DO */
@Getter
@Setter
public class PaasTemplateParamDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String appTemplateId;
    private String paramCode;
    private String paramName;
    private String paramValue;
    private String paramGroup;
    private String paramSource;
}
