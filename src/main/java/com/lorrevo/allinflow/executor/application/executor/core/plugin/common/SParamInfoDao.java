/*
 * Reads s_param_info rows into SParamInfo beans over a JDBC connection that the caller supplies
 * and keeps owning; nothing here closes it. Lookup by code and the full listing map each column by
 * hand, while the filtered query builds its WHERE clause from a bean's values and maps rows
 * reflectively. Every method releases its result set and statement through close in a finally
 * block, even when the query fails.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.common;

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

public class SParamInfoDao {
    private static final Logger logger = LoggerFactory.getLogger(SParamInfoDao.class);

    /**
     * Shared by all queries; the connection must be open before any method is called.
     */
    Connection conn = null;

    public SParamInfoDao(Connection conn) {
        this.conn = conn;
    }

    public SParamInfo querySParamInfoWithKeys(String paramCode) throws SQLException {
        SParamInfo dc = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement("SELECT * FROM s_param_info WHERE param_code=?");
            ps.setString(1, paramCode);
            rs = ps.executeQuery();
            // Only the first matching row is read; if no row matches, null is returned.
            if (rs.next()) {
                dc = new SParamInfo();
                dc.setParamCode(rs.getString("param_code"));
                dc.setParamName(rs.getString("param_name"));
                dc.setParamValue(rs.getString("param_value"));
                dc.setParamScope(rs.getString("param_scope"));
                dc.setSubsId(rs.getString("subs_id"));
                dc.setPluginId(rs.getInt("plugin_id"));
                dc.setTaskId(rs.getString("task_id"));
                dc.setRemark(rs.getString("remark"));
            }
        } catch (SQLException e) {
            // Rethrows as a new SQLException that carries only the original message text.
            throw new SQLException("querySParamInfoWithKeys is Wrong!" + e.getMessage());
        } finally {
            // The Statement slot is passed as null because only a PreparedStatement was opened.
            this.close(rs, null, ps);
        }
        return dc;
    }


    /**
     * Returns an empty list, never null, when the table has no rows.
     */
    public List<SParamInfo> queryAll() throws SQLException {
        List<SParamInfo> dcList = new ArrayList<SParamInfo>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement("SELECT * FROM s_param_info");
            rs = ps.executeQuery();
            while (rs.next()) {
                SParamInfo dc = new SParamInfo();
                dc.setParamCode(rs.getString("param_code"));
                dc.setParamName(rs.getString("param_name"));
                dc.setParamValue(rs.getString("param_value"));
                dc.setParamScope(rs.getString("param_scope"));
                dc.setSubsId(rs.getString("subs_id"));
                dc.setPluginId(rs.getInt("plugin_id"));
                dc.setTaskId(rs.getString("task_id"));
                dc.setRemark(rs.getString("remark"));
                dcList.add(dc);
            }
        } catch (SQLException e) {
            throw new SQLException("querySParamInfoWithCond is Wrong!" + e.getMessage());
        } finally {
            this.close(rs, null, ps);
        }
        return dcList;
    }

    /**
     * Queries the parameters whose columns equal the values taken from paramVO.
     * @param paramVO
     */
    public List<SParamInfo> queryTaskParamList(final SParamInfo paramVO) {
        // Collects bind values in the same order as their placeholders, so the position of each
        // value matches its ? in the SQL.
        List param = new ArrayList();

        String sql = new ProxySQL() {
            {
                SELECT("*");
                FROM("s_param_info");
                // Each returned pair supplies a column name in val[0] and a value in val[1]; for
                // two pairs, two "name = ?" conditions are added.
                List<Object[]> vals = POJOUtils.getPOJOValues(paramVO);
                for (Object[] val : vals) {
                    WHERE(String.format("%s = ?", val[0].toString()));
                    param.add(val[1]);
                }
            }
        }.toString();

        PreparedStatement ps = null;
        ResultSet rs = null ;
        List<SParamInfo> list = new ArrayList<SParamInfo>();
        try {
            ps = conn.prepareStatement(sql);
            // JDBC parameter indexes start at 1, so the list entry at index 0 binds to placeholder
            // 1.
            for(int i=0;i<param.size();i++){
                ps.setObject(i+1,param.get(i));
            }
            rs = ps.executeQuery();
            while (rs.next()) {
                // Columns are mapped to bean fields by POJOUtils instead of by the explicit
                // getString calls used above.
                SParamInfo bean = (SParamInfo) POJOUtils.generatePOJO(rs,SParamInfo.class);
                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            // Unlike the other queries, failures here surface as an unchecked RuntimeException
            // that wraps the cause.
            throw new RuntimeException("query queryTaskParamList is wrong",e);
        } finally {
            this.close(rs, null, ps);
        }
    }


        /**
         * Closes the result set first, then the statements. A close failure is only logged, so it
         * never replaces the result or the exception of the calling method.
         */
        protected void close(ResultSet theRs, Statement theStmt, PreparedStatement thePs) {
            try {
                if (theRs != null) theRs.close();
                if (theStmt != null) theStmt.close();
                if (thePs != null) thePs.close();
            } catch (SQLException e) {
                logger.error(e.getMessage());
        }
    }

}
