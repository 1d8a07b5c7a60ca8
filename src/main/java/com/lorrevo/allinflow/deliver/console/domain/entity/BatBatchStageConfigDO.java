/*
 * Adds no fields, so it carries every FlowConfStageDO property and accessor under another type
 * name.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowConfStage */
@Getter
@Setter
public class BatBatchStageConfigDO extends FlowConfStageDO {

    private static final long serialVersionUID = 1L;

}
