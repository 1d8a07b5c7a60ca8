/*
 * Adds no fields, so it carries every FlowConfLocaleDO property and accessor under another type
 * name.
 */
package com.lorrevo.allinflow.deliver.console.domain.entity;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowConfLocale */
@Getter
@Setter
public class BatTaskLocaleConfigDO extends FlowConfLocaleDO {

    private static final long serialVersionUID = 1L;

}
