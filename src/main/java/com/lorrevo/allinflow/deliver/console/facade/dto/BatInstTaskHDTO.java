/*
 * Adds no fields to FlowHistNodeDTO, so it carries exactly the parent's properties under another
 * type.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowHistNode */
@Getter
@Setter
public class BatInstTaskHDTO extends FlowHistNodeDTO {

    private static final long serialVersionUID = 1L;

}
