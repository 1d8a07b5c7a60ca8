/*
 * Adds no fields, so it carries every FlowInstNodeDO property and accessor under another type
 * name.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowInstNode */
@Getter
@Setter
public class BatInstTaskDO extends FlowInstNodeDO {

    private static final long serialVersionUID = 1L;

}
