/*
 * An empty subclass of FlowHistNodePO: it inherits every property and accessor and adds none.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowHistNode */
@Getter
@Setter
public class BatInstTaskHPO extends FlowHistNodePO {

    private static final long serialVersionUID = 1L;

}
