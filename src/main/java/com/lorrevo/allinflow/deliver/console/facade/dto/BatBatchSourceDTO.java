/*
 * Adds no fields to FlowConfSourceDTO, so it carries exactly the parent's properties under another
 * type.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowConfSource */
@Getter
@Setter
public class BatBatchSourceDTO extends FlowConfSourceDTO {

    private static final long serialVersionUID = 1L;

}
