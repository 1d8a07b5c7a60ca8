/*
 * Reads migrate_rule_result rows into MigrateRuleResult objects, either the whole table or the
 * rows picked by a caller-built condition and ordering. Both queries use the Connection given to
 * the constructor and open and close their own statement and result set. Commit and closing the
 * connection are left to the caller. Errors come back as a new SQLException carrying the method
 * name and the driver message.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.migrate.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述 : 规则执行结果表
 */
public class MigrateRuleResultDao {
    //透传链接对象
    Connection conn = null;

    /**
     * Stores the connection as given, and both queries use it directly.
     */
    public MigrateRuleResultDao(Connection conn) {
        this.conn = conn;
    }

    /**
     * 查询所有记录
     *
     * @return List<MigrateRuleResult>
     * @throws SQLException
     */
    public List<MigrateRuleResult> queryMigrateRuleResultWithAll() throws SQLException {
        List<MigrateRuleResult> dcList = new ArrayList<MigrateRuleResult>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        MigrateRuleResult dc = null;
        try {
            // The loop reads all eleven columns by name, so if any is absent from the table,
            // getString or getBigDecimal throws and the whole call fails.
            ps = conn.prepareStatement("SELECT * FROM migrate_rule_result");
            rs = ps.executeQuery();
            // The dc variable is reused, but each iteration assigns a new instance, so list
            // entries stay distinct. An empty table yields an empty list.
            while (rs.next()) {
                dc = new MigrateRuleResult();
                dc.setCheckRuleId(rs.getString("check_rule_id"));
                dc.setSubsCode(rs.getString("subs_code"));
                dc.setCheckRuleName(rs.getString("check_rule_name"));
                dc.setTableId(rs.getString("table_id"));
                dc.setTableCode(rs.getString("table_code"));
                dc.setTableName(rs.getString("table_name"));
                dc.setCheckRuleSql(rs.getString("check_rule_sql"));
                dc.setCheckExpectValue(rs.getBigDecimal("check_expect_value"));
                dc.setCheckResultValue(rs.getBigDecimal("check_result_value"));
                dc.setCheckExpectFlag(rs.getString("check_expect_flag"));
                dc.setCheckResultId(rs.getString("check_result_id"));
                dcList.add(dc);
            }
        } catch (SQLException e) {
            throw new SQLException("queryMigrateRuleResultWithAll is Wrong!" + e.getMessage());
        } finally {
            close(rs, null, ps);
        }
        return dcList;
    }

    /**
     * 根据条件查询记录
     *
     * @param szCondition
     * @param szOrderBy
     * @return List<MigrateRuleResult>
     * @throws SQLException
     */
    public List<MigrateRuleResult> queryMigrateRuleResultWithCond(String szCondition, String szOrderBy) throws SQLException {
        List<MigrateRuleResult> dcList = new ArrayList<MigrateRuleResult>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // The condition and ordering are pasted in verbatim after a space, so they must be
            // complete clauses such as "where subs_code='A1'" and "order by check_rule_id". Empty
            // strings select every row.
            ps = conn.prepareStatement("SELECT * FROM migrate_rule_result " + szCondition + " " + szOrderBy);
            rs = ps.executeQuery();
            while (rs.next()) {
                MigrateRuleResult dc = new MigrateRuleResult();
                dc.setCheckRuleId(rs.getString("check_rule_id"));
                dc.setSubsCode(rs.getString("subs_code"));
                dc.setCheckRuleName(rs.getString("check_rule_name"));
                dc.setTableId(rs.getString("table_id"));
                dc.setTableCode(rs.getString("table_code"));
                dc.setTableName(rs.getString("table_name"));
                dc.setCheckRuleSql(rs.getString("check_rule_sql"));
                dc.setCheckExpectValue(rs.getBigDecimal("check_expect_value"));
                dc.setCheckResultValue(rs.getBigDecimal("check_result_value"));
                dc.setCheckExpectFlag(rs.getString("check_expect_flag"));
                dc.setCheckResultId(rs.getString("check_result_id"));
                dcList.add(dc);
            }
        } catch (SQLException e) {
            throw new SQLException("queryMigrateRuleResultWithCond is Wrong!" + e.getMessage());
        } finally {
            close(rs, null, ps);
        }
        return dcList;
    }

    /**
     * Closes the result set, then the statement, and skips null arguments. Close errors are only
     * printed, so they never replace the query's result or its exception.
     */
    protected void close(ResultSet theRs, Statement theStmt, PreparedStatement thePs) {
        try {
            if (theRs != null)
                theRs.close();
            if (theStmt != null)
                theStmt.close();
            if (thePs != null) {
                thePs.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
