/*
 * Same shape as BatInstBatchDTO: a FlowInstMasterDTO subclass declaring no further fields.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowInstMaster */
@Getter
@Setter
public class BatInstBatchHDTO extends FlowInstMasterDTO {

    private static final long serialVersionUID = 1L;

}
