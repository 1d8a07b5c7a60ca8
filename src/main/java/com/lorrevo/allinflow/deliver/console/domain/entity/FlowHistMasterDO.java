/*
 * Adds no fields, so a history record shares every FlowInstMasterDO property and accessor
 * unchanged.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import lombok.Getter;
import lombok.Setter;

/** 流水线实例的历史记录: 与实例同列 */
@Getter
@Setter
public class FlowHistMasterDO extends FlowInstMasterDO {

    private static final long serialVersionUID = 1L;

}
