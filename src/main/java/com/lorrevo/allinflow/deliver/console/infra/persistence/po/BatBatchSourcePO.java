/*
 * Adds no fields to FlowConfSourcePO, giving BatBatchSourceMapper a distinct type with identical
 * properties.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowConfSource */
@Getter
@Setter
public class BatBatchSourcePO extends FlowConfSourcePO {

    private static final long serialVersionUID = 1L;

}
