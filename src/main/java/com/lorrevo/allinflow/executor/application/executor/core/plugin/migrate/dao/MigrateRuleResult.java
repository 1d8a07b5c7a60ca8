/*
 * Holds one row of migrate_rule_result. MigrateRuleResultDao creates one per row and fills every
 * field through the setters, and the getters return the values unchanged. There is no validation
 * or defaulting, so a field left unset or read from a SQL NULL column stays null.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.migrate.dao;

import java.math.BigDecimal;

/**
 * 描述 : 规则执行结果表
 */
public class MigrateRuleResult {
    /**
     * 校验结果ID
     */
    private String checkResultId;
    /**
     * 校验规则ID
     */
    private String checkRuleId;
    /**
     * 投产编码
     */
    private String subsCode;
    /**
     * 校验规则名称
     */
    private String checkRuleName;
    /**
     * 表ID
     */
    private String tableId;
    /**
     * 表代码
     */
    private String tableCode;
    /**
     * 表名称
     */
    private String tableName;
    /**
     * 校验规则SQL
     */
    private String checkRuleSql;
    /**
     * 目标表数值
     */
    private BigDecimal checkExpectValue;
    /**
     * 校验SQL结果
     */
    private BigDecimal checkResultValue;
    /**
     * 目标表校验通过标志
     */
    private String checkExpectFlag;

    public void setCheckRuleId(String checkRuleId) {
        this.checkRuleId = checkRuleId;
    }

    public String getCheckRuleId() {
        return this.checkRuleId;
    }

    public void setSubsCode(String subsCode) {
        this.subsCode = subsCode;
    }

    public String getSubsCode() {
        return this.subsCode;
    }

    public void setCheckRuleName(String checkRuleName) {
        this.checkRuleName = checkRuleName;
    }

    public String getCheckRuleName() {
        return this.checkRuleName;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getTableId() {
        return this.tableId;
    }

    public void setTableCode(String tableCode) {
        this.tableCode = tableCode;
    }

    public String getTableCode() {
        return this.tableCode;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return this.tableName;
    }

    public void setCheckRuleSql(String checkRuleSql) {
        this.checkRuleSql = checkRuleSql;
    }

    public String getCheckRuleSql() {
        return this.checkRuleSql;
    }

    /**
     * Kept as BigDecimal, so a value read with getBigDecimal keeps its exact decimal scale; for
     * example, 12.50 stays 12.50 instead of becoming a binary double.
     */
    public void setCheckExpectValue(BigDecimal checkExpectValue) {
        this.checkExpectValue = checkExpectValue;
    }

    public BigDecimal getCheckExpectValue() {
        return this.checkExpectValue;
    }

    /**
     * Uses the same BigDecimal handling as the expected value and is null when the
     * check_result_value column is NULL.
     */
    public void setCheckResultValue(BigDecimal checkResultValue) {
        this.checkResultValue = checkResultValue;
    }

    public BigDecimal getCheckResultValue() {
        return this.checkResultValue;
    }

    public void setCheckExpectFlag(String checkExpectFlag) {
        this.checkExpectFlag = checkExpectFlag;
    }

    public String getCheckExpectFlag() {
        return this.checkExpectFlag;
    }

    /**
     * This getter/setter pair sits after the others but maps the check_result_id column like the
     * rest, and the DAO sets it last for each row.
     */
    public String getCheckResultId() {
        return checkResultId;
    }

    public void setCheckResultId(String checkResultId) {
        this.checkResultId = checkResultId;
    }
}
