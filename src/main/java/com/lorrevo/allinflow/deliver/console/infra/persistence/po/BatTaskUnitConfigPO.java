/*
 * An empty subclass of FlowConfNodePO: it exposes exactly the inherited properties and adds none.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowConfNode */
@Getter
@Setter
public class BatTaskUnitConfigPO extends FlowConfNodePO {

    private static final long serialVersionUID = 1L;

}
