/*
 * Lists one development type that a template supports: type code and name, category, page flag and
 * implementation, plus the id and name of a code template.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/** 应用模板开发类型 DO */
@Getter
@Setter
public class PaasTemplateDevDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String appTemplateId;
    private String fnType1;
    private String fnType1Name;
    private String fnCategory;
    private String havePage;
    private String fnTypeImpl;
    private String all;
    private String codeTemplateId;
    private String codeTemplateName;
}
