/*
 * Holds one migration check result: which index ran and for which organization, the source and
 * target tables, the metric value measured on each, and a flag for whether the outcome met
 * expectations.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.migrate.dao;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/**
 * 描述 : 指标执行结果表 migrate_index_result
 */
@Getter
@Setter
public class MigrateIndexResult {
    /**
     * 校验结果ID
     */
    private String checkResultId;
    /**
     * 校验指标ID
     */
    private String checkIndexId;
    /**
     * 投产编码
     */
    private String subsCode;
    private String checkIndexName;
    private String checkOrgCode;
    private String checkOrgName;
    private String sourceTableId;
    private String sourceTableCode;
    private String sourceTableName;
    /**
     * BigDecimal keeps measured values exact, so equal source and target values compare exactly.
     */
    private BigDecimal sourceIndexValue;
    private String targetTableId;
    private String targetTableCode;
    private String targetTableName;
    private BigDecimal targetIndexValue;
    /**
     * 是否符合预期
     */
    private String checkExpectFlag;
}
