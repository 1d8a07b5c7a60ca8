/*
 * Declares no fields, so a qrygen task carries only PaasTaskInfoDTO's fields.
 */
package com.lorrevo.allinflow.console.facade.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasTaskQrygenDTO extends PaasTaskInfoDTO {

    private static final long serialVersionUID = 1L;

}
