/*
 * Adds no fields to FlowConfValidateDTO, so it carries exactly the parent's properties under
 * another type.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowConfValidate */
@Getter
@Setter
public class BatBatchValidateDTO extends FlowConfValidateDTO {

    private static final long serialVersionUID = 1L;

}
