/*
 * Adds no fields to FlowConfValidatePO, giving BatBatchValidateMapper a distinct type with
 * identical properties.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowConfValidate */
@Getter
@Setter
public class BatBatchValidatePO extends FlowConfValidatePO {

    private static final long serialVersionUID = 1L;

}
