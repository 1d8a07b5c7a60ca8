/*
 * Adds no fields to FlowConfStageDTO, so it carries exactly the parent's properties under another
 * type.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowConfStage */
@Getter
@Setter
public class BatBatchStageConfigDTO extends FlowConfStageDTO {

    private static final long serialVersionUID = 1L;

}
