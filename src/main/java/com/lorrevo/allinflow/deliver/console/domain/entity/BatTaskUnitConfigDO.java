/*
 * Adds no fields, so it carries every FlowConfNodeDO property and accessor under another type
 * name.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowConfNode */
@Getter
@Setter
public class BatTaskUnitConfigDO extends FlowConfNodeDO {

    private static final long serialVersionUID = 1L;

}
