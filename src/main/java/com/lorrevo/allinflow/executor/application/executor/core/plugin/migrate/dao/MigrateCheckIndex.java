/*
 * Holds one migration check index: a named metric defined over a pair of tables, with each table
 * named by id, code and name on the source and target sides.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.migrate.dao;

import lombok.Getter;
import lombok.Setter;

/**
 * 描述 : 迁移校验指标（源表与目标表对照的指标）
 */
@Getter
@Setter
public class MigrateCheckIndex {
    /**
     * 校验指标ID
     */
    private String checkIndexId;
    /**
     * 投产编码
     */
    private String subsCode;
    /**
     * 校验指标名称
     */
    private String checkIndexName;
    private String sourceTableId;
    private String sourceTableCode;
    private String sourceTableName;
    private String targetTableId;
    private String targetTableCode;
    private String targetTableName;
}
