/*
 * Reads rows of migrate_index_result into MigrateIndexResult objects and inserts one result row
 * per check index with a database-generated id. It also deletes a check index's results and reads
 * or inserts its migrate_govern_task rows. Every method works on the single Connection given to
 * the constructor, opens its own statement, and closes it with any result set in a finally block
 * through close. Nothing here commits or closes the connection. The write and keyed-read methods
 * go through the private executeUpdate and selectList helpers, which bind every parameter as a
 * string.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.migrate.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MigrateIndexResultDao {
    //透传链接对象
    Connection conn = null;
    /**
     * Built on the same connection as this DAO, so any work done through it shares that
     * connection's session and transaction state.
     */
    MigrationtabledataUtilDao utilDao = null;
    /**
     * The connection is stored without a null check, so a null one fails with a
     * NullPointerException at the first prepareStatement call.
     */
    public MigrateIndexResultDao(Connection conn) {
        this.conn = conn;
        this.utilDao = new MigrationtabledataUtilDao(this.conn);
    }

    /**
     * 查询所有记录
     *
     * @return List<MigrateIndexResult>
     * @throws SQLException
     */
    public List<MigrateIndexResult> queryMigrateIndexResultWithAll() throws SQLException {
        List<MigrateIndexResult> dcList = new ArrayList<MigrateIndexResult>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        MigrateIndexResult dc = null;
        try {
            ps = conn.prepareStatement("SELECT * FROM migrate_index_result");
            rs = ps.executeQuery();
            // Each row becomes a new object, and an empty table gives an empty list. SQL NULL
            // columns come back as null from getString and getBigDecimal, so both index values can
            // be null.
            while (rs.next()) {
                dc = new MigrateIndexResult();
                dc.setCheckResultId(rs.getString("check_result_id"));
                dc.setCheckIndexId(rs.getString("check_index_id"));
                dc.setSubsCode(rs.getString("subs_code"));
                dc.setCheckIndexName(rs.getString("check_index_name"));
                dc.setCheckOrgCode(rs.getString("check_org_code"));
                dc.setCheckOrgName(rs.getString("check_org_name"));
                dc.setSourceTableId(rs.getString("source_table_id"));
                dc.setSourceTableCode(rs.getString("source_table_code"));
                dc.setSourceTableName(rs.getString("source_table_name"));
                dc.setSourceIndexValue(rs.getBigDecimal("source_index_value"));
                dc.setTargetTableId(rs.getString("target_table_id"));
                dc.setTargetTableCode(rs.getString("target_table_code"));
                dc.setTargetTableName(rs.getString("target_table_name"));
                dc.setTargetIndexValue(rs.getBigDecimal("target_index_value"));
                dc.setCheckExpectFlag(rs.getString("check_expect_flag"));
                dcList.add(dc);
            }
        } catch (SQLException e) {
            // The failure is rethrown as a new SQLException whose text is the method name plus the
            // driver message; the original exception is not attached as its cause.
            throw new SQLException("queryMigrateIndexResultWithAll is Wrong!" + e.getMessage());
        } finally {
            // Runs on success and failure alike, so the result set and statement are closed before
            // the list is returned or the exception leaves the method.
            close(rs, null, ps);
        }
        return dcList;
    }

    /**
     * 根据条件查询记录
     *
     * @param szCondition
     * @param szOrderBy
     * @return List<MigrateIndexResult>
     * @throws SQLException
     */
    public List<MigrateIndexResult> queryMigrateIndexResultWithCond(String szCondition, String szOrderBy) throws SQLException {
        List<MigrateIndexResult> dcList = new ArrayList<MigrateIndexResult>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // The condition and ordering are appended verbatim after one space, so callers pass
            // whole clauses with their keywords, e.g. "where subs_code='A1'" and "order by
            // check_index_id". Two empty strings return the whole table, while a null argument is
            // appended as the text null and the statement fails.
            ps = conn.prepareStatement("SELECT * FROM migrate_index_result " + szCondition + " " + szOrderBy);
            rs = ps.executeQuery();
            while (rs.next()) {
                MigrateIndexResult dc = new MigrateIndexResult();
                dc.setCheckResultId(rs.getString("check_result_id"));
                dc.setCheckIndexId(rs.getString("check_index_id"));
                dc.setSubsCode(rs.getString("subs_code"));
                dc.setCheckIndexName(rs.getString("check_index_name"));
                dc.setCheckOrgCode(rs.getString("check_org_code"));
                dc.setCheckOrgName(rs.getString("check_org_name"));
                dc.setSourceTableId(rs.getString("source_table_id"));
                dc.setSourceTableCode(rs.getString("source_table_code"));
                dc.setSourceTableName(rs.getString("source_table_name"));
                dc.setSourceIndexValue(rs.getBigDecimal("source_index_value"));
                dc.setTargetTableId(rs.getString("target_table_id"));
                dc.setTargetTableCode(rs.getString("target_table_code"));
                dc.setTargetTableName(rs.getString("target_table_name"));
                dc.setTargetIndexValue(rs.getBigDecimal("target_index_value"));
                dc.setCheckExpectFlag(rs.getString("check_expect_flag"));
                dcList.add(dc);
            }
        } catch (SQLException e) {
            throw new SQLException("queryMigrateIndexResultWithCond is Wrong!" + e.getMessage());
        } finally {
            close(rs, null, ps);
        }
        return dcList;
    }

    /**
     * 插入指标结果记录
     *
     * @param index
     * @param sourcenum
     * @param targetnum
     * @return
     * @throws SQLException
     */
    public boolean addOrUpdateOrDeleteTable(MigrateCheckIndex index,int sourcenum,int targetnum,String check_expect_flag) throws SQLException {
        // This only inserts. check_result_id is produced by the database as uuid() with its dashes
        // removed, and the 14 placeholders are filled in the order of the arguments below. The
        // blank string pieces add only whitespace to the column list.
        String sql = "INSERT INTO migrate_index_result (" +
                "check_result_id, " +
                "check_index_id, " +
                "subs_code, " +
                "check_index_name, " +
                "check_org_code, " +
                "                                 " +
                "check_org_name, " +
                "source_table_id, " +
                "source_table_code, " +
                "source_table_name, " +
                "                                 " +
                "source_index_value, " +
                "target_table_id, " +
                "target_table_code, " +
                "target_table_name, " +
                "                                 " +
                "target_index_value, " +
                "check_expect_flag" +
                ")" +
                "VALUES " +
                "(" +
                "replace(uuid(), '-', '')" +
                ",?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // The subs code is bound three times: into subs_code, check_org_code and check_org_name.
        // The two counts become decimal strings (1200 becomes "1200") because executeUpdate binds
        // only strings.
        return executeUpdate(sql,
                index.getCheckIndexId(),
                index.getSubsCode(),
                index.getCheckIndexName(),
                index.getSubsCode(),
                index.getSubsCode(),
                index.getSourceTableId(),
                index.getSourceTableCode(),
                index.getSourceTableName(),
                String.valueOf(sourcenum),
                index.getTargetTableId(),
                index.getTargetTableCode(),
                index.getTargetTableName(),
                String.valueOf(targetnum),
                check_expect_flag);
    }

    /**
     * 查询该指标对应的变更信息表记录
     *
     * @param index
     * @return
     * @throws SQLException
     */
    public List<Map> selectTableList(MigrateCheckIndex index) throws SQLException {
        String selectGovernSql = " select * from migrate_govern_task where  govern_src_id=?";
        return selectList(selectGovernSql, index.getCheckIndexId());
    }

    /**
     * 删除该指标的结果数据
     *
     * @param index
     * @return
     * @throws SQLException
     */
    public boolean deleteSql(MigrateCheckIndex index) throws SQLException {
        // Removes every result row of this check index and leaves other indexes untouched. When no
        // rows match it still returns true.
        String deleteSql = " delete from migrate_index_result where check_index_id=?";
        return executeUpdate(deleteSql, index.getCheckIndexId());
    }

    /**
     * 插入变更信息表
     *
     * @param index
     * @return
     * @throws SQLException
     */
    public boolean addGovernSql(MigrateCheckIndex index) throws SQLException {
        // govern_task_id is computed inside the insert by taking the largest existing id read as a
        // signed number, adding one, and left-padding with '0' to five characters, so a maximum of
        // 00041 yields 00042. On an empty table the max is NULL and IFNULL supplies the fallback.
        // Only the check index id, its name as the description, and the subs code are bound;
        // govern_task_src is fixed to 'I', govern_task_state to '0', and the rest to empty
        // strings.
        String addGovernSql = " insert into batch_migrate.migrate_govern_task " +
                "(govern_task_id," +
                "govern_src_id, " +
                "govern_task_src, " +
                "govern_task_desc, " +
                "impact_analysis, " +
                "migrate_comment, " +
                "dev_comment, " +
                "test_comment, " +
                "tech_comment, " +
                "busi_comment, " +
                "source_incharge, " +
                "target_incharge, " +
                "govern_task_state, " +
                "task_begin_date, " +
                "task_require_finish_date, " +
                "task_real_finish_date," +
                "subs_code" +
                ")" +
                "VALUES " +
                "((select IFNULL(b.govern_task_id,00000) from " +
                "(select LPAD(max(CAST(govern_task_id as SIGNED))+1, 5, 0) as govern_task_id  from migrate_govern_task) b" +
                "),? ,'I', ?, '', '', '', '', '', '', '', '', '0', '', '', '',?)";
        return executeUpdate(addGovernSql,
                index.getCheckIndexId(),
                index.getCheckIndexName(),
                index.getSubsCode());
    }

    /**
     * Binds each vararg with setString to placeholders 1..n in order, so the number and order of
     * params must match the question marks in sql. It returns true whenever the statement runs and
     * discards the affected row count.
     */
    private boolean executeUpdate(String sql, String... params) throws SQLException {
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < params.length; i++) {
                ps.setString(i + 1, params[i]);
            }
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new SQLException("inserttable\tys is Wrong!" + e.getMessage());
        } finally {
            close(null, null, ps);
        }
        return true;
    }

    /**
     * Each row becomes a LinkedHashMap keyed by column label (the alias if one is given), so
     * entries keep the select order. Every value is read with getString, and columns sharing a
     * label collapse into one key.
     */
    private List<Map> selectList(String sql, String... params) throws SQLException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<Map> result = new ArrayList<Map>();
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < params.length; i++) {
                ps.setString(i + 1, params[i]);
            }
            rs = ps.executeQuery();
            ResultSetMetaData rsmd = rs.getMetaData();
            int columncount = rsmd.getColumnCount();
            while (rs.next()) {
                Map map = new LinkedHashMap();
                for (int i = 0; i < columncount; i++) {
                    String key = rsmd.getColumnLabel(i + 1);
                    map.put(key, rs.getString(key));
                }
                result.add(map);
            }
        } catch (SQLException e) {
            throw new SQLException("selectyblist is Wrong!" + e.getMessage());
        } finally {
            close(rs, null, ps);
        }
        return result;
    }

    /**
     * Closes the result set before its statement and accepts null for any argument. Close errors
     * are printed rather than thrown, so they never replace the caller's result or exception.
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
