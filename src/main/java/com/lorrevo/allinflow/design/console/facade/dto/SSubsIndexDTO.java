/*
 * Pairs a system code with an index code, one link per object, with Lombok accessors and no other
 * fields.
 */
package com.lorrevo.allinflow.design.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/** 应用系统指标 DTO */
@Getter
@Setter
public class SSubsIndexDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String subsCode;
    private String indexCode;
}
