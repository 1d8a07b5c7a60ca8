/*
 * Adds no fields to FlowInstMasterDTO; only its serialVersionUID is declared here.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import lombok.Getter;
import lombok.Setter;

/** 流水线实例的历史记录: 与实例同列 */
@Getter
@Setter
public class FlowHistMasterDTO extends FlowInstMasterDTO {

    private static final long serialVersionUID = 1L;

}
