/*
 * Adds nothing to PaasTaskInfoPO; it only gives qrygen rows their own type.
 */
package com.lorrevo.allinflow.console.infra.persistence.po;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasTaskQrygenPO extends PaasTaskInfoPO {

    private static final long serialVersionUID = 1L;

}
