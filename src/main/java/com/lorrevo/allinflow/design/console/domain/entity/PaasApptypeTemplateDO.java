/*
 * Extends the template record with an appTypeId, tying a template's fields to one application
 * type.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import lombok.Getter;
import lombok.Setter;

/**
 * 应用类型可用模板 DO
 */
@Getter
@Setter
public class PaasApptypeTemplateDO extends PaasTemplateInfoDO {

    private static final long serialVersionUID = 1L;

    private String appTypeId;
}
