/*
 * Adds no fields, so it carries every FlowConfMasterDO property and accessor under another type
 * name.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowConfMaster */
@Getter
@Setter
public class BatBatchInfoConfigDO extends FlowConfMasterDO {

    private static final long serialVersionUID = 1L;

}
