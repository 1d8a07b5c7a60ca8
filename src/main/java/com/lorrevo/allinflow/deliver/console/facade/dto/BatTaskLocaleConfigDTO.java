/*
 * Adds no fields to FlowConfLocaleDTO, so it carries exactly the parent's properties under another
 * type.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowConfLocale */
@Getter
@Setter
public class BatTaskLocaleConfigDTO extends FlowConfLocaleDTO {

    private static final long serialVersionUID = 1L;

}
