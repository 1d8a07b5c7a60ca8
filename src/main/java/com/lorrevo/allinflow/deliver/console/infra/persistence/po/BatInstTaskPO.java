/*
 * An empty subclass of FlowInstNodePO, so it carries the same properties, including
 * startTimeNotNull.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowInstNode */
@Getter
@Setter
public class BatInstTaskPO extends FlowInstNodePO {

    private static final long serialVersionUID = 1L;

}
