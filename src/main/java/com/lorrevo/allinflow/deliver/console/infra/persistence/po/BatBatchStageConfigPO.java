/*
 * Adds no fields to FlowConfStagePO, giving BatBatchStageConfigMapper a distinct type with
 * identical properties.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowConfStage */
@Getter
@Setter
public class BatBatchStageConfigPO extends FlowConfStagePO {

    private static final long serialVersionUID = 1L;

}
