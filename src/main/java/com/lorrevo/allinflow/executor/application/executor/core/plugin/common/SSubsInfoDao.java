/*
 * Reads and writes rows of allinflow_db.s_subs_info over a JDBC connection supplied by the caller.
 * It offers a single-row lookup by subs_id, an insert from a bean, and a filtered, paged listing
 * that also resolves four dictionary labels. The insert and the paged listing turn the bean's
 * POJOUtils.getPOJOValues pairs into SQL text through ProxySQL and bind the values positionally in
 * the same order. Statements are closed here; the connection is not.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.common;

import com.lorrevo.allinflow.executor.application.executor.core.dao.AbstractPageDao;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dao层
 */
public class SSubsInfoDao extends AbstractPageDao {

    private static final Logger logger = LoggerFactory.getLogger(SSubsInfoDao.class);

    /**
     * Same connection handed to the superclass; every statement here is prepared on it, and this
     * class never closes it, so its lifetime stays with the caller.
     */
    Connection conn = null;

    public SSubsInfoDao(Connection conn) {
        super(conn);
        this.conn = conn;
    }

    /**
     * Returns null when no row has the given subs_id; if several match, only the first is mapped.
     * A failure is rethrown as a new SQLException whose message is the fixed prefix plus the
     * original message.
     */
    public SSubsInfo querySSubsInfoWithKeys(String subsId) throws SQLException {
        SSubsInfo dc = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement("SELECT * FROM `allinflow_db`.s_subs_info WHERE subs_id=?");
            ps.setString(1, subsId);
            rs = ps.executeQuery();
            if (rs.next()) {
                dc = (SSubsInfo) POJOUtils.generatePOJO(rs, SSubsInfo.class);
            }
        } catch (SQLException e) {
            throw new SQLException("querySSubsInfoWithKeys is Wrong!" + e.getMessage());
        } finally {
            close(rs, null, ps);
        }
        return dc;
    }

    /**
     * Each pair from getPOJOValues adds one column, named by val[0], with a ? placeholder, and
     * val[1] goes into param in the same order. With pairs (subs_id, S1) and (subs_name, N), the
     * statement gets two placeholders bound to S1 then N. Returns false when the update count is
     * not 1, and any exception, SQLException included, surfaces as a RuntimeException.
     */
    public boolean insertSSubsInfo(SSubsInfo vo) throws SQLException {
        List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                INSERT_INTO("`allinflow_db`.s_subs_info");
                List<Object[]> vals = POJOUtils.getPOJOValues(vo);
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
            throw new RuntimeException("query insertSSubsInfo is wrong", e);
        } finally {
            close(rs, null, ps);
        }
        return true;
    }

    /**
     * Closes in the order result set, statement, prepared statement. All three sit in one try, so
     * an exception on an earlier close skips the later ones and is only logged.
     */
    protected void close(ResultSet theRs, Statement theStmt, PreparedStatement thePs) {
        try {
            if (theRs != null) {
                theRs.close();
            }
            if (theStmt != null) {
                theStmt.close();
            }
            if (thePs != null) {
                thePs.close();
            }
        } catch (SQLException e) {
            logger.error(e.getMessage());
        }
    }

    public List<SSubsInfo> queryAllSubsInfoByPage(final SSubsInfo paramVO) {
        List param = new ArrayList();
        final String sql = new ProxySQL() {
            {
                // Each scalar subquery turns a code column into its s_dic cnname under an alias
                // named like an SSubsInfo label field; when no dictionary row matches, that column
                // is NULL.
                SELECT("t.*, (select cnname from s_dic where enname = t.arch_level_type and opttype = 'ARCH_LEVEL_TYPE') as archLevelType_name, (select cnname from s_dic where enname = t.subs_state and opttype = 'SUBS_STATE') as subsState_name, (select cnname from s_dic where enname = t.scope_use and opttype = 'SCOPE_USE') as scopeUse_name, (select cnname from s_dic where enname = t.service_used and opttype = 'SERVICE_USED') as serviceUsed_name ");
                FROM("`allinflow_db`.s_subs_info t");
                List<Object[]> vals = POJOUtils.getPOJOValues(paramVO);
                for (Object[] val : vals) {
                    // One equality condition per pair; column names go into the SQL text while
                    // values stay as bind parameters.
                    WHERE(String.format("%s = ?", val[0].toString()));
                    param.add(val[1]);
                }
            }
        }.toString();

        // Runs with the unpaged SQL and the same parameter list, before the page settings on
        // paramVO are checked and used to build limitSql.
        queryTotalRecord(sql, paramVO, param);

        paramVO.checkAndSetPageInfo();

        String limitSql = buildPageSql(paramVO, sql);
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<SSubsInfo> list = new ArrayList<SSubsInfo>();
        try {
            ps = conn.prepareStatement(limitSql);
            // Binding starts at index 1 and follows param order, so it lines up only if limitSql's
            // placeholders are the filter ones in that same order.
            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }
            rs = ps.executeQuery();
            while (rs.next()) {
                SSubsInfo bean = (SSubsInfo) POJOUtils.generatePOJO(rs, SSubsInfo.class);
                list.add(bean);
            }
        } catch (Exception e) {
            throw new RuntimeException("queryAllSubsInfoByPage is wrong", e);
        } finally {
            // Only the statement is closed; under JDBC rules, closing a Statement also closes its
            // current ResultSet.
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

}
