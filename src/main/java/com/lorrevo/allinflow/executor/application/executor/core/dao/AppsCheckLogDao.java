/*
 * Inserts and pages check log rows in apps_check_log, building the SQL from the column/value pairs
 * that POJOUtils extracts from a bean. Paging follows the base class order: count with the same
 * parameters, settle the page info, then query with a limit.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.AppsCheckLog;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用检查日志 Dao
 */
public class AppsCheckLogDao extends AbstractPageDao {

    /**
     * Holds the same connection as the inherited conn; the constructor assigns both.
     */
    Connection conn = null;

    public AppsCheckLogDao(Connection conn) {
        super(conn);
        this.conn = conn;
    }

    public boolean insert(final AppsCheckLog vo) throws SQLException {
        // Filled inside the initializer in VALUES order, so the placeholders and the bound values
        // line up.
        final List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                INSERT_INTO("apps_check_log");
                List<Object[]> vals = POJOUtils.getPOJOValues(vo);
                for (Object[] val : vals) {
                    VALUES(val[0].toString(), "?");
                    param.add(val[1]);
                }
            }
        }.toString();
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }
            // True only when exactly one row was inserted.
            return ps.executeUpdate() == 1;
        }
    }

    /**
     * The bean is both the filter and the page holder: every column/value pair it yields becomes
     * an equality condition.
     */
    public List<AppsCheckLog> queryListByPage(final AppsCheckLog paramVO) {
        final List param = new ArrayList();
        final String sql = new ProxySQL() {
            {
                SELECT("*");
                FROM("apps_check_log");
                List<Object[]> vals = POJOUtils.getPOJOValues(paramVO);
                for (Object[] val : vals) {
                    // Each pair adds a "column = ?" condition, with its value appended to param in
                    // the same order.
                    WHERE(String.format("%s = ?", val[0].toString()));
                    param.add(val[1]);
                }
                ORDER_BY("check_rule_id, oper_time");
            }
        }.toString();

        // Counted first on the unpaged SQL with the same parameters; checkAndSetPageInfo then runs
        // before the limit is built from page and size.
        queryTotalRecord(sql, paramVO, param);

        paramVO.checkAndSetPageInfo();

        String limitSql = buildPageSql(paramVO, sql);
        List<AppsCheckLog> list = new ArrayList<AppsCheckLog>();
        try (PreparedStatement ps = conn.prepareStatement(limitSql)) {
            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                list.add(POJOUtils.generatePOJO(rs, AppsCheckLog.class));
            }
        } catch (Exception e) {
            // Any failure surfaces unchecked here, whereas insert throws SQLException.
            throw new RuntimeException("queryListByPage is wrong", e);
        }
        return list;
    }
}
