/*
 * Reads and writes rows of the s_check_rule table using the JDBC connection given at construction.
 * Each method declares its SQL through an anonymous ProxySQL subclass whose initializer adds
 * clauses and collects bind values into a local list in the same order. It then binds those values
 * by position and executes. Filtered reads turn each column/value pair from
 * POJOUtils.getPOJOValues into an equality condition and sort by rule_order ascending, while
 * key-based reads, deletes and updates use rule_id. Errors are rethrown as RuntimeException, and
 * each statement is closed in a finally block.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SCheckRule;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SCheckRuleDao extends AbstractPortalPageDao {

    private static final Logger logger = LoggerFactory.getLogger(SCheckRuleDao.class);

    /**
     * Connection used by every method; the constructor also passes it to the parent.
     */
    Connection conn = null;

    public SCheckRuleDao(Connection conn) {
        super(conn);
        this.conn = conn;
    }

    /**
     * Counts matches with queryTotalRecord on the unpaged SQL first, then calls
     * checkAndSetPageInfo and buildPageSql. It maps the rows of the requested page in rule_order
     * order.
     */
    public List<SCheckRule> queryListByPage(SCheckRule paramVO) {
        final List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                SELECT("*");
                FROM("`allinflow_db`.s_check_rule");
                List<Object[]> vals = POJOUtils.getPOJOValues(paramVO);
                for (Object[] val : vals) {
                    // Each WHERE condition is added in the same step as its value is appended to
                    // param, which keeps the placeholder positions aligned.
                    WHERE(String.format("%s = ?", val[0].toString()));
                    param.add(val[1]);
                }
                ORDER_BY("rule_order asc");
            }
        }.toString();
        queryTotalRecord(sql, paramVO, param);
        paramVO.checkAndSetPageInfo();
        String limitSql = this.buildPageSql(paramVO, sql);
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<SCheckRule> list = new ArrayList();
        try {
            // Only the filter values are bound, so the SQL from buildPageSql must keep the same
            // placeholders and add none of its own.
            ps = conn.prepareStatement(limitSql);
            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }
            rs = ps.executeQuery();
            while (rs.next()) {
                SCheckRule bean = (SCheckRule) POJOUtils.generatePOJO(rs, SCheckRule.class);
                list.add(bean);
            }

        } catch (Exception e) {
            throw new RuntimeException("queryListByPage is wrong", e);
        } finally {
            // ps is null if prepareStatement failed, hence the check. Closing the statement also
            // closes its ResultSet under JDBC, and a failure to close is only logged.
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
     * Like queryListByPage but loads every matching rule, with no count and no page limit, still
     * sorted by rule_order.
     */
    public List<SCheckRule> queryList(SCheckRule paramVO) throws Exception {
        final List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                SELECT("*");
                FROM("`allinflow_db`.s_check_rule");
                List<Object[]> vals = POJOUtils.getPOJOValues(paramVO);
                for (Object[] val : vals) {
                    WHERE(String.format("%s = ?", val[0].toString()));
                    param.add(val[1]);
                }
                ORDER_BY("rule_order asc");
            }
        }.toString();
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<SCheckRule> list = new ArrayList();
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }
            rs = ps.executeQuery();
            while (rs.next()) {
                SCheckRule bean = (SCheckRule) POJOUtils.generatePOJO(rs, SCheckRule.class);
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
     * Returns the first rule with the given rule_id, or null when there is none.
     */
    public SCheckRule queryByPk(final String ruleId) throws Exception {
        final List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                SELECT("*");
                FROM("`allinflow_db`.s_check_rule");
                WHERE("rule_id = ?");
                param.add(ruleId);
            }
        }.toString();
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<SCheckRule> list = new ArrayList();
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }
            rs = ps.executeQuery();
            while (rs.next()) {
                SCheckRule bean = (SCheckRule) POJOUtils.generatePOJO(rs, SCheckRule.class);
                list.add(bean);
            }
        } catch (Exception e) {
            // Any failure, including a mapping error from generatePOJO, is wrapped with its cause,
            // so callers see a RuntimeException.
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
     * Writes one column and one placeholder per collected pair, binding values in the order they
     * were collected.
     */
    public boolean insert(final SCheckRule obj) throws SQLException {
        final List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                INSERT_INTO("`allinflow_db`.s_check_rule");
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
            // Any affected count other than 1, including 0, is reported as false rather than
            // thrown.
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
     * Returns how many rows were removed for the rule_id, 0 if none matched.
     */
    public int deleteByPk(final String ruleId) throws SQLException {
        final List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                DELETE_FROM("`allinflow_db`.s_check_rule");
                WHERE("rule_id = ?");
                param.add(ruleId);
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
     * rule_id is skipped while building SET so the key is never changed, then added last to bind
     * the WHERE clause.
     */
    public int updateByPk(final SCheckRule field) throws SQLException {
        final List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                UPDATE("`allinflow_db`.s_check_rule");
                List<Object[]> vals = POJOUtils.getPOJOValues(field);
                for (Object[] val : vals) {
                    if (val[0].toString().equals("rule_id")) {
                        continue;
                    }
                    SET(String.format("%s = ?", val[0].toString()));
                    param.add(val[1]);
                }
                WHERE("rule_id = ?");
                param.add(field.getRuleId());
            }
        }.toString();
        // With only rule_id in param there is no column to set, so 0 is returned and no statement
        // runs. For example, a bean yielding just rule_id gives param size 1.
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
            // Returns the affected row count, which is 0 when no rule has that id.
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
}
