/*
 * Adds no fields to FlowInstMasterPO, giving BatInstBatchMapper a distinct type with identical
 * properties.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowInstMaster */
@Getter
@Setter
public class BatInstBatchPO extends FlowInstMasterPO {

    private static final long serialVersionUID = 1L;

}
