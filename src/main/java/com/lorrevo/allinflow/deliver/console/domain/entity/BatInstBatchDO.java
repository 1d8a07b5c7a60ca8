/*
 * Adds no fields, so it carries every FlowInstMasterDO property and accessor under another type
 * name.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowInstMaster */
@Getter
@Setter
public class BatInstBatchDO extends FlowInstMasterDO {

    private static final long serialVersionUID = 1L;

}
