/*
 * Adds no fields to FlowConfMasterDTO, so it carries exactly the parent's properties under another
 * type.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowConfMaster */
@Getter
@Setter
public class BatBatchInfoConfigDTO extends FlowConfMasterDTO {

    private static final long serialVersionUID = 1L;

}
