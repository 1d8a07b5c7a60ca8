/*
 * Adds no fields, so it carries every FlowHistNodeDO property and accessor under another type
 * name.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowHistNode */
@Getter
@Setter
public class BatInstTaskHDO extends FlowHistNodeDO {

    private static final long serialVersionUID = 1L;

}
