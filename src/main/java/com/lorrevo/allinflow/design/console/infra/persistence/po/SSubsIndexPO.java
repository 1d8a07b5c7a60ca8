/*
 * Persistence row pairing a system code with an index code, matching SSubsIndexDTO field for
 * field.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/** 应用系统指标 PO */
@Getter
@Setter
public class SSubsIndexPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String subsCode;
    private String indexCode;
}
