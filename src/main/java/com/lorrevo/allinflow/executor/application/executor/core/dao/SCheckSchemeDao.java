/*
 * Builds and runs SQL on the allinflow_db s_check_scheme table for SCheckScheme rows keyed by
 * scheme_no. Each method fills a ProxySQL builder inside an instance initializer and collects bind
 * values into a parallel list at the same time, so placeholder order always matches list order. It
 * then binds that list by position on the shared connection and maps rows back with
 * POJOUtils.generatePOJO. Filter, insert and update columns come from POJOUtils.getPOJOValues,
 * whose entries give the column name first and the value second.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SCheckScheme;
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

public class SCheckSchemeDao extends AbstractPortalPageDao {

    private static final Logger logger = LoggerFactory.getLogger(SCheckSchemeDao.class);
    /**
     * The same connection given to the superclass; no method here closes or commits it, so the
     * caller owns its lifetime and transaction.
     */
    Connection conn = null;

    public SCheckSchemeDao(Connection conn) {
        super(conn);
        this.conn = conn;
    }

    /**
     * Returns one page of rows matching paramVO's reported columns. The unpaged SQL is built once
     * and serves both the total-record count and, after paramVO's page settings are checked, the
     * paged SQL from buildPageSql.
     */
    public List<SCheckScheme> queryListByPage(final SCheckScheme paramVO) {

        final List param = new ArrayList();
        final String sql = new ProxySQL() {
            {
                SELECT("*");
                FROM("`allinflow_db`.s_check_scheme");
                List<Object[]> vals = POJOUtils.getPOJOValues(paramVO);
                for (final Object[] val : vals) {
                    // Each condition and its value are added in the same step, so placeholder i is
                    // later bound to param.get(i - 1).
                    WHERE(String.format("%s = ?", val[0].toString()));
                    param.add(val[1]);
                }

            }

        }.toString();

        // The count runs on the unpaged SQL with the same bind values, so it has to come before
        // the page clause is added.
        queryTotalRecord(sql, paramVO, param);
        paramVO.checkAndSetPageInfo();
        String limitSql = buildPageSql(paramVO, sql);

        PreparedStatement ps = null;
        ResultSet rs = null;
        List<SCheckScheme> list = new ArrayList();
        try {
            ps = conn.prepareStatement(limitSql);
            // param is bound unchanged to the paged SQL, so the clause from buildPageSql must add
            // no placeholders of its own.
            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }
            rs = ps.executeQuery();
            while (rs.next()) {
                SCheckScheme bean = (SCheckScheme) POJOUtils.generatePOJO(rs, SCheckScheme.class);
                list.add(bean);
            }
        } catch (final Exception e) {
            // Any failure, SQLException included, leaves as an unchecked RuntimeException carrying
            // the cause.
            throw new RuntimeException("queryListByPage is wrong", e);
        } finally {
            // A failure while closing is logged rather than thrown, so it cannot replace the
            // returned list or an exception already propagating.
            if (ps!=null){
                try {
                    ps.close();
                } catch (SQLException e) {
                    logger.error(e.getMessage(),e);
                }
            }
        }
        return list;

    }

    /**
     * Same filter as queryListByPage but with no count and no paging, so every matching row is
     * returned; when getPOJOValues yields no pairs, no WHERE call is made.
     */
    public List<SCheckScheme> queryList(final SCheckScheme paramVO) throws Exception {

        final List param = new ArrayList();
        final String sql = new ProxySQL() {
            {
                SELECT("*");
                FROM("`allinflow_db`.s_check_scheme");
                List<Object[]> vals = POJOUtils.getPOJOValues(paramVO);
                for (final Object[] val : vals) {
                    WHERE(String.format("%s = ?", val[0].toString()));
                    param.add(val[1]);
                }

            }

        }.toString();

        PreparedStatement ps = null;
        ResultSet rs = null;
        List<SCheckScheme> list = new ArrayList();

        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }

            rs = ps.executeQuery();
            while (rs.next()) {
                SCheckScheme bean = (SCheckScheme) POJOUtils.generatePOJO(rs, SCheckScheme.class);
                list.add(bean);
            }

        } catch (final Exception e) {
            throw new RuntimeException("List param = new ArrayList(); is wrong", e);
        } finally {
            if (ps!=null){
                try {
                    ps.close();
                } catch (SQLException e) {
                    logger.error(e.getMessage(),e);
                }
            }
        }
        return list;

    }

    /**
     * Reads every row with this scheme_no but returns only the first, or null when none match.
     */
    public SCheckScheme queryByPk(final String schemeNo) throws Exception {

        final List param = new ArrayList();
        final String sql = new ProxySQL() {
            {
                SELECT("*");
                FROM("`allinflow_db`.s_check_scheme");
                WHERE("scheme_no = ?");
                param.add(schemeNo);

            }

        }.toString();

        PreparedStatement ps = null;
        ResultSet rs = null;
        List<SCheckScheme> list = new ArrayList();

        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }
            rs = ps.executeQuery();
            while (rs.next()) {
                SCheckScheme bean = (SCheckScheme) POJOUtils.generatePOJO(rs, SCheckScheme.class);
                list.add(bean);
            }
        } catch (final Exception e) {
            throw new RuntimeException("query queryByPk is wrong", e);
        } finally {
            if (ps!=null){
                try {
                    ps.close();
                } catch (SQLException e) {
                    logger.error(e.getMessage(),e);
                }
            }
        }
        return list.isEmpty() ? null : list.get(0);

    }

    /**
     * Adds one column and placeholder per pair from getPOJOValues. Returns false when the driver
     * reports anything other than exactly one affected row; any exception, the declared
     * SQLException included, is rethrown as RuntimeException.
     */
    public boolean insert(final SCheckScheme obj) throws SQLException {

        final List param = new ArrayList();
        final String sql = new ProxySQL() {
            {
                INSERT_INTO("`allinflow_db`.s_check_scheme");
                List<Object[]> vals = POJOUtils.getPOJOValues(obj);
                for (final Object[] val : vals) {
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
            final int re = ps.executeUpdate();
            if (re != 1) {
                return false;
            }
        } catch (final Exception e) {
            throw new RuntimeException("insert is wrong", e);
        } finally {
            if (ps!=null){
                try {
                    ps.close();
                } catch (SQLException e) {
                    logger.error(e.getMessage(),e);
                }
            }
        }
        return true;

    }

    public int deleteByPk(final String schemeNo) throws SQLException {

        final List param = new ArrayList();
        final String sql = new ProxySQL() {
            {
                DELETE_FROM("`allinflow_db`.s_check_scheme");
                WHERE("scheme_no = ?");
                param.add(schemeNo);

            }

        }.toString();

        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }
            final int re = ps.executeUpdate();
            return re;
        } catch (final Exception e) {
            throw new RuntimeException("deleteByPk is wrong", e);
        } finally {
            if (ps!=null){
                try {
                    ps.close();
                } catch (SQLException e) {
                    logger.error(e.getMessage(),e);
                }
            }
        }

    }

    /**
     * Every column but scheme_no goes into SET, so the key itself is never rewritten; its value is
     * appended last to match the trailing WHERE placeholder.
     */
    public int updateByPk(final SCheckScheme field) throws SQLException {

        final List param = new ArrayList();
        final String sql = new ProxySQL() {
            {
                UPDATE("`allinflow_db`.s_check_scheme");
                List<Object[]> vals = POJOUtils.getPOJOValues(field);
                for (final Object[] val : vals) {
                    if (val[0].toString().equals("scheme_no"
                    )) {
                        continue;
                    }
                    SET(String.format("%s = ?", val[0].toString()));
                    param.add(val[1]);
                }

                WHERE("scheme_no = ?");
                param.add(field.getSchemeNo());

            }

        }.toString();

        // param always ends with the key, so fewer than two entries means nothing to SET and the
        // statement is not run. Example: if getPOJOValues yields only the scheme_no pair, param is
        // [schemeNo], size 1, and 0 is returned.
        if (param.size() < 2) {
            return 0;
        }

        PreparedStatement ps = null;
        ResultSet rs = null;
        int result = 0;
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }
            result = ps.executeUpdate();
        } catch (final Exception e) {
            throw new RuntimeException("updateByPk is wrong", e);
        } finally {
            if (ps!=null){
                try {
                    ps.close();
                } catch (SQLException e) {
                    logger.error(e.getMessage(),e);
                }
            }
        }
        return result;

    }


}
