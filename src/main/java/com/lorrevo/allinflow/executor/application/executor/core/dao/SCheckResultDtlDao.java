/*
 * Reads and writes rows of the s_check_result_dtl table over the JDBC connection given at
 * construction. Every method builds its SQL with an anonymous ProxySQL subclass whose instance
 * initializer adds clauses and, in the same step, appends bind values to a local list. It then
 * binds that list by position and runs the statement. Filtered queries turn each column/value pair
 * from POJOUtils.getPOJOValues into an equality condition, and single-row lookups, deletes and
 * updates key on dtl_id. Bulk inserts go through batchInsertPage, which hands slices of up to 200
 * rows to batchInsert. Failures surface as a RuntimeException wrapping the cause.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SCheckResultDtl;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;
import com.lorrevo.allinflow.executor.application.executor.core.util.pub.NumberUtil;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCheckResultDtlDao extends AbstractPortalPageDao {

    private static final Logger logger = LoggerFactory.getLogger(SCheckResultDtlDao.class);

    /**
     * Connection used by every method except the two batch inserts, which take their own
     * connection argument; the constructor also hands it to the parent.
     */
    Connection conn = null;

    public SCheckResultDtlDao(Connection conn) {
        super(conn);
        this.conn = conn;
    }

    /**
     * Counts before fetching: queryTotalRecord gets the unpaged SQL and the same bind list first.
     * After checkAndSetPageInfo, buildPageSql turns the SQL into the page query, whose rows are
     * mapped one by one into beans in create_time ascending order.
     */
    public List<SCheckResultDtl> queryListByPage(SCheckResultDtl paramVO) {
        final List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                SELECT("*");
                FROM("`allinflow_db`.s_check_result_dtl");
                // Each pair is column name then value; the WHERE clause and param grow together,
                // so placeholder n always receives the nth value.
                List<Object[]> vals = POJOUtils.getPOJOValues(paramVO);
                for (Object[] val : vals) {
                    WHERE(String.format("%s = ?", val[0].toString()));
                    param.add(val[1]);
                }
                ORDER_BY("create_time asc");
            }
        }.toString();
        queryTotalRecord(sql, paramVO, param);
        paramVO.checkAndSetPageInfo();
        String limitSql = this.buildPageSql(paramVO, sql);
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<SCheckResultDtl> list = new ArrayList();
        try {
            // Only the filter values are bound here, so the paged SQL from buildPageSql must keep
            // the filter's placeholders and add none of its own.
            ps = conn.prepareStatement(limitSql);
            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }
            rs = ps.executeQuery();
            while (rs.next()) {
                SCheckResultDtl bean = (SCheckResultDtl) POJOUtils.generatePOJO(rs, SCheckResultDtl.class);
                list.add(bean);
            }

        } catch (Exception e) {
            throw new RuntimeException("queryListByPage is wrong", e);
        } finally {
            // Only the statement is closed, which under JDBC also closes its open ResultSet; ps
            // stays null if prepareStatement failed, hence the check. A close failure is logged
            // rather than thrown, so it cannot replace the result or the original exception.
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {
                    logger.error(e.getMessage(), e);
                }
            }
        }
        return list;
    }

    /**
     * Same filter and create_time ordering as queryListByPage, but with no count and no page
     * limit, so every matching row is loaded.
     */
    public List<SCheckResultDtl> queryList(SCheckResultDtl paramVO) throws Exception {
        final List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                SELECT("*");
                FROM("`allinflow_db`.s_check_result_dtl");
                List<Object[]> vals = POJOUtils.getPOJOValues(paramVO);
                for (Object[] val : vals) {
                    WHERE(String.format("%s = ?", val[0].toString()));
                    param.add(val[1]);
                }
                ORDER_BY("create_time asc");
            }
        }.toString();
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<SCheckResultDtl> list = new ArrayList();
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }
            rs = ps.executeQuery();
            while (rs.next()) {
                SCheckResultDtl bean = (SCheckResultDtl) POJOUtils.generatePOJO(rs, SCheckResultDtl.class);
                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            throw new RuntimeException("queryList is wrong", e);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {
                    logger.error(e.getMessage(), e);
                }
            }
        }
    }

    /**
     * Collects every row matching dtl_id but returns only the first mapped one, or null when
     * nothing matches.
     */
    public SCheckResultDtl queryByPk(final String dtlId) throws Exception {
        final List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                SELECT("*");
                FROM("`allinflow_db`.s_check_result_dtl");
                WHERE("dtl_id = ?");
                param.add(dtlId);
            }
        }.toString();
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<SCheckResultDtl> list = new ArrayList();
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }
            rs = ps.executeQuery();
            while (rs.next()) {
                SCheckResultDtl bean = (SCheckResultDtl) POJOUtils.generatePOJO(rs, SCheckResultDtl.class);
                list.add(bean);
            }
        } catch (Exception e) {
            throw new RuntimeException("query queryByPk is wrong", e);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {
                    logger.error(e.getMessage(), e);
                }
            }
        }
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Inserts one row with one column and one ? placeholder per collected pair. It returns false
     * when the affected count is anything other than 1, including 0, and true otherwise.
     */
    public boolean insert(final SCheckResultDtl obj) throws SQLException {
        final List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                INSERT_INTO("`allinflow_db`.s_check_result_dtl");
                List<Object[]> vals = POJOUtils.getPOJOValues(obj);
                for (Object[] val : vals) {
                    VALUES(val[0].toString(), "?");
                    param.add(val[1]);
                }
            }
        }.toString();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }
            int re = ps.executeUpdate();
            if (re != 1) {
                return false;
            }
        } catch (Exception e) {
            throw new RuntimeException("insert is wrong", e);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {
                    logger.error(e.getMessage(), e);
                }
            }
        }
        return true;
    }

    /**
     * Deletes by dtl_id and returns the affected row count, which is 0 when no row has that id.
     */
    public int deleteByPk(final String dtlId) throws SQLException {
        final List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                DELETE_FROM("`allinflow_db`.s_check_result_dtl");
                WHERE("dtl_id = ?");
                param.add(dtlId);
            }
        }.toString();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }
            int re = ps.executeUpdate();
            return re;
        } catch (Exception e) {
            throw new RuntimeException("deleteByPk is wrong", e);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {
                    logger.error(e.getMessage(), e);
                }
            }
        }
    }

    /**
     * Builds SET col = ? for every collected column except dtl_id, which is skipped so the key is
     * never rewritten. dtl_id is then appended as the last parameter to bind the WHERE clause.
     */
    public int updateByPk(final SCheckResultDtl field) throws SQLException {
        final List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                UPDATE("`allinflow_db`.s_check_result_dtl");
                List<Object[]> vals = POJOUtils.getPOJOValues(field);
                for (Object[] val : vals) {
                    if (val[0].toString().equals("dtl_id")) {
                        continue;
                    }
                    SET(String.format("%s = ?", val[0].toString()));
                    param.add(val[1]);
                }
                WHERE("dtl_id = ?");
                param.add(field.getDtlId());
            }
        }.toString();
        // The key value is always in param, so fewer than two entries means there is nothing to
        // set. For example, a bean whose only collected column is dtl_id gives param [dtlId] of
        // size 1, and the method returns 0 without running a statement.
        if (param.size() < 2)
            return 0;
        PreparedStatement ps = null;
        ResultSet rs = null;
        int result = 0;
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }
            result = ps.executeUpdate();
        } catch (Exception e) {
            throw new RuntimeException("updateByPk is wrong", e);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {
                    logger.error(e.getMessage(), e);
                }
            }
        }
        return result;
    }

    /**
     * Counts rows for one serial_no and rule_id whose check_result is 'F', binding the two ids in
     * that order.
     */
    public Integer queryFailNum(final String serialNo, final String ruleId) throws Exception {
        final List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                SELECT("count(1) as failNum");
                FROM("`allinflow_db`.s_check_result_dtl");
                WHERE("serial_no = ?");
                param.add(serialNo);
                WHERE("rule_id = ?");
                param.add(ruleId);
                WHERE("check_result = 'F'");
            }
        }.toString();
        PreparedStatement ps = null;
        ResultSet rs = null;
        Integer num = 0;
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }
            rs = ps.executeQuery();
            // A count query yields a single row, so failNum is read from it; num stays 0 only if
            // no row comes back.
            if (rs.next()) num = rs.getInt("failNum");
        } catch (Exception e) {
            throw new RuntimeException("queryFailNum is wrong", e);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {
                    logger.error(e.getMessage(), e);
                }
            }
        }
        return num;
    }

    /**
     * Keeps each multi-row INSERT to at most 200 rows and sums the affected counts of the
     * batchInsert calls. A null or empty list returns 0 without touching the database. It uses the
     * conn argument, not the field.
     */
    public int batchInsertPage(List<SCheckResultDtl> list,Connection conn){
        if(CollectionUtils.isEmpty(list)) return 0;
        int num = 0;
        if(list.size() < 200){
            num += batchInsert(list,conn);
        }else {
            // With 450 rows and a loop of 3, the slices are [0,200), [200,400) and [400,450): end
            // is 200 * i clamped to the list size, while cur advances by 200 each pass.
            int loop = NumberUtil.calcLoop(list.size());
            int cur = 0;
            for(int i = 1;i <= loop;i++){
                int end = 200 * i;
                if(end > list.size()) end = list.size();
                List<SCheckResultDtl> sub = list.subList(cur,end);
                cur += 200;
                // Whatever batchInsert returns, including its -1 when it has no insert info, is
                // added into num as is.
                num += batchInsert(sub,conn);
            }
        }
        return num;
    }

    /**
     * 批量插入`allinflow_db`.s_check_result_dtl
     * @param vos
     */
    public int batchInsert(List<SCheckResultDtl> vos,Connection conn) {
        // generateInsertInfo yields a list array where index 0 holds column names, index 1 a
        // values list and each index from 2 on one row's values. A null result makes the method
        // return -1 without running SQL.
        List[] insertInfos = POJOUtils.generateInsertInfo(vos);
        if(insertInfos == null) return -1;
        List param = new ArrayList();
        StringBuffer sqlSb = new StringBuffer();
        sqlSb.append("INSERT INTO ").append("`allinflow_db`.s_check_result_dtl").append(" (");
        String[] columns = (String[]) insertInfos[0].toArray(new String[0]);
        String[] values = (String[]) insertInfos[1].toArray(new String[0]);
        sqlSb.append(StringUtils.join(columns, ","));
        sqlSb.append(")\n").append(" VALUES \n");
        // Row values are written in list order under the column list, so each row list must match
        // the columns in length and order. Rows are joined by a comma and newline, with none after
        // the last row.
        for (int i = 2; i < insertInfos.length; i++) {
            sqlSb.append("(");
            for (int j = 0;j < insertInfos[i].size(); j++) {
                Object obj = insertInfos[i].get(j);
                // Null becomes a literal NULL, and other values are either bound or inlined in
                // single quotes. For example, the row ("a", null, "it's") renders as ('a',NULL,?)
                // with "it's" added to param.
                if(obj == null){
                    sqlSb.append("NULL");
                }else if(obj.toString().contains("'") || obj.toString().contains("\\\"") || obj.toString().contains("\\")){
                    // values with quotes or backslashes are bound as parameters
                    sqlSb.append("?");
                    // Parameters are appended in row-then-column order, which is the order their ?
                    // marks appear in the SQL, so the positional binding below lines up.
                    param.add(obj);
                }else {
                    sqlSb.append("'").append(obj).append("'");
                }
                if (j < insertInfos[i].size() - 1) sqlSb.append(",");
            }
            sqlSb.append(")");
            if (i < insertInfos.length - 1) sqlSb.append(", \n");
        }
        String sql = sqlSb.toString();
        // Logs the complete generated statement at debug level through ProxySQL's logger.
        ProxySQL.log.debug("SQL generate result \n{}",sql);
        PreparedStatement ps = null;
        int rs = 0;
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }
            // Returns the driver's affected row count for the whole multi-row statement.
            rs = ps.executeUpdate();
        } catch (Exception e) {
            throw new RuntimeException("insert batch `allinflow_db`.s_check_result_dtl is wrong", e);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {
                    logger.error(e.getMessage(), e);
                }
            }
        }
        return rs;
    }
}
