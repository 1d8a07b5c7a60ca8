/*
 * Declares no fields; all data and accessors come from PaasTaskInfoDO.
 */
package com.lorrevo.allinflow.console.domain.entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasTaskQrygenDO extends PaasTaskInfoDO {

    private static final long serialVersionUID = 1L;

}
