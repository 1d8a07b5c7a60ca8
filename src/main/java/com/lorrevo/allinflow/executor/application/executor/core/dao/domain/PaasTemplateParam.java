/*
 * Mirrors PaasAppsParam field for field, except that appTemplateId replaces appId, so template
 * parameters share the application parameter shape.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** Row of paas_template_param. */
@Getter
@Setter
public class PaasTemplateParam extends BaseInfo {
    private String appTemplateId;
    private String paramCode;
    private String paramName;
    private String paramValue;
    private String paramGroup;
    private String paramSource;
}
