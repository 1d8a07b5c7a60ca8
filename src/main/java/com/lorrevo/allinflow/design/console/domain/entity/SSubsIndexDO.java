/*
 * Pairs a subsystem code with an index code. It keys by subsCode, while the other subsystem-linked
 * records in this package use subsId.
 */
package com.lorrevo.allinflow.design.console.domain.entity;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

/** 应用系统指标 DO */
@Getter
@Setter
public class SSubsIndexDO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String subsCode;
    private String indexCode;
}
