/*
 * Adds only appTypeId to the inherited template info fields, tying a template to an application
 * type.
 */
package com.lorrevo.allinflow.design.console.facade.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * 应用类型可用模板 DTO
 */
@Getter
@Setter
public class PaasApptypeTemplateDTO extends PaasTemplateInfoDTO {

    private static final long serialVersionUID = 1L;

    private String appTypeId;
}
