/*
 * Adds no fields to FlowInstNodeDTO, so it carries exactly the parent's properties under another
 * type.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowInstNode */
@Getter
@Setter
public class BatInstTaskDTO extends FlowInstNodeDTO {

    private static final long serialVersionUID = 1L;

}
