/*
 * An empty subclass of FlowInstMasterPO: it exposes exactly the inherited properties and adds
 * none.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import lombok.Getter;
import lombok.Setter;

/** 流水线实例的历史记录: 与实例同列 */
@Getter
@Setter
public class FlowHistMasterPO extends FlowInstMasterPO {

    private static final long serialVersionUID = 1L;

}
