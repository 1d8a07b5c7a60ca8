/*
 * Adds no fields, so it carries every FlowConfValidateDO property and accessor under another type
 * name.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowConfValidate */
@Getter
@Setter
public class BatBatchValidateDO extends FlowConfValidateDO {

    private static final long serialVersionUID = 1L;

}
