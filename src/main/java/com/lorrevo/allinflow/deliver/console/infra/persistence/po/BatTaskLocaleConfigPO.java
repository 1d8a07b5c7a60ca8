/*
 * An empty subclass of FlowConfLocalePO: it exposes exactly the inherited properties and adds
 * none.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import lombok.Getter;
import lombok.Setter;

/** 旧版本的FlowConfLocale */
@Getter
@Setter
public class BatTaskLocaleConfigPO extends FlowConfLocalePO {

    private static final long serialVersionUID = 1L;

}
