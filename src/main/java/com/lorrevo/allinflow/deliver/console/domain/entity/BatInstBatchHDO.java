/*
 * Adds no fields and extends FlowInstMasterDO directly, not FlowHistMasterDO, sharing every
 * inherited accessor.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowInstMaster */
@Getter
@Setter
public class BatInstBatchHDO extends FlowInstMasterDO {

    private static final long serialVersionUID = 1L;

}
