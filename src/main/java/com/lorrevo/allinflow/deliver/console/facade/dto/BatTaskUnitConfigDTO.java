/*
 * Adds no fields to FlowConfNodeDTO, so it carries exactly the parent's properties under another
 * type.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowConfNode */
@Getter
@Setter
public class BatTaskUnitConfigDTO extends FlowConfNodeDTO {

    private static final long serialVersionUID = 1L;

}
