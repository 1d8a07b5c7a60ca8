/*
 * Adds no fields to FlowConfMasterPO, giving BatBatchInfoConfigMapper a distinct type with
 * identical properties.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowConfMaster */
@Getter
@Setter
public class BatBatchInfoConfigPO extends FlowConfMasterPO {

    private static final long serialVersionUID = 1L;

}
