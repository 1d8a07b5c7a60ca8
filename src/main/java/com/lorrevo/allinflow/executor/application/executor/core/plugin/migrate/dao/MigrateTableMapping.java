/*
 * Holds one migrate_table_mapping row. MigrateTableMappingDao fills it from each row, and its
 * target table code is what that DAO splices into the generated insert statement. There is no
 * validation or defaulting, so unset fields or SQL NULL columns read as null.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.migrate.dao;

/**
 * 描述 : 表映射信息表
 */
public class MigrateTableMapping {
    /**
     * 表对标ID
     */
    private String tableMappingId;
    /**
     * 投产编号
     */
    private String subsCode;
    /**
     * 表对标方式
     */
    private String tableMappingWay;
    /**
     * 原表ID
     */
    private String sourceTableId;
    /**
     * 原表代码
     */
    private String sourceTableCode;
    /**
     * 原表名称
     */
    private String sourceTableName;
    /**
     * 取数脚本
     */
    private String sourceSql;
    /**
     * 目标表ID
     */
    private String targetTableId;
    /**
     * 目标表代码
     */
    private String targetTableCode;
    /**
     * 目标表名称
     */
    private String targetTableName;

    /**
     * Every field here is a String read with getString, so values keep the column text unchanged.
     */
    public void setTableMappingId(String tableMappingId) {
        this.tableMappingId = tableMappingId;
    }

    public String getTableMappingId() {
        return this.tableMappingId;
    }

    public void setSubsCode(String subsCode) {
        this.subsCode = subsCode;
    }

    public String getSubsCode() {
        return this.subsCode;
    }

    public void setTableMappingWay(String tableMappingWay) {
        this.tableMappingWay = tableMappingWay;
    }

    public String getTableMappingWay() {
        return this.tableMappingWay;
    }

    public void setSourceTableId(String sourceTableId) {
        this.sourceTableId = sourceTableId;
    }

    public String getSourceTableId() {
        return this.sourceTableId;
    }

    public void setSourceTableCode(String sourceTableCode) {
        this.sourceTableCode = sourceTableCode;
    }

    public String getSourceTableCode() {
        return this.sourceTableCode;
    }

    public void setSourceTableName(String sourceTableName) {
        this.sourceTableName = sourceTableName;
    }

    public String getSourceTableName() {
        return this.sourceTableName;
    }

    /**
     * The script is kept as raw text exactly as read from source_sql; nothing in this class parses
     * or checks it.
     */
    public void setSourceSql(String sourceSql) {
        this.sourceSql = sourceSql;
    }

    public String getSourceSql() {
        return this.sourceSql;
    }

    public void setTargetTableId(String targetTableId) {
        this.targetTableId = targetTableId;
    }

    public String getTargetTableId() {
        return this.targetTableId;
    }

    /**
     * insertTheTargetDataSQLStatement places this value directly after "insert into ", so it must
     * be a table name the target database accepts exactly as written.
     */
    public void setTargetTableCode(String targetTableCode) {
        this.targetTableCode = targetTableCode;
    }

    public String getTargetTableCode() {
        return this.targetTableCode;
    }

    public void setTargetTableName(String targetTableName) {
        this.targetTableName = targetTableName;
    }

    public String getTargetTableName() {
        return this.targetTableName;
    }
}
