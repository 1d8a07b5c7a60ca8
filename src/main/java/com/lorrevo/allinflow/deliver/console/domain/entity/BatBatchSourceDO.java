/*
 * Adds no fields, so it carries every FlowConfSourceDO property and accessor under another type
 * name.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowConfSource */
@Getter
@Setter
public class BatBatchSourceDO extends FlowConfSourceDO {

    private static final long serialVersionUID = 1L;

}
