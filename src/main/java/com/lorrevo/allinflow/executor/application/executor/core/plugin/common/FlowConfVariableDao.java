/*
 * Reads rows of the flow_conf_variable table into FlowConfVariable beans over a JDBC Connection
 * supplied by the caller. Two queries map columns by hand, one by param_code and one over the
 * whole table. queryTaskParamList instead builds a filtered SELECT from the bean values POJOUtils
 * reports and maps the rows back with POJOUtils. Every method closes its own ResultSet and
 * PreparedStatement through close in finally and leaves the connection open.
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

/* 流程配置变量Dao */
public class FlowConfVariableDao {
    private static final Logger logger = LoggerFactory.getLogger(FlowConfVariableDao.class);
    /**
     * Owned by the caller; no method here closes it.
     */
    Connection conn = null;

    public FlowConfVariableDao(Connection conn) {
        this.conn = conn;
    }

    // 主键检索单条记录
    public FlowConfVariable queryFlowConfVariableWithKeys(String paramCode) throws SQLException {
        FlowConfVariable dc = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement("SELECT * FROM flow_conf_variable WHERE param_code=?");
            ps.setString(1, paramCode);

            rs = ps.executeQuery();

            // Only the first row is read; with no match dc stays null and null is returned, so
            // callers must check for it.
            if (rs.next()) {
                dc = new FlowConfVariable();
                dc.setParamCode(rs.getString("param_code"));
                dc.setParamName(rs.getString("param_name"));
                dc.setParamValue(rs.getString("param_value"));
                dc.setParamScope(rs.getString("param_scope"));
                dc.setSubsId(rs.getString("subs_id"));
                // getInt returns 0 when plugin_id is SQL NULL, so a missing value arrives as 0,
                // not null.
                dc.setPluginId(rs.getInt("plugin_id"));
                dc.setTaskId(rs.getString("task_id"));
                dc.setRemark(rs.getString("remark"));
            }

        } catch (SQLException e) {
            // The caught SQLException is replaced by a new one whose message appends the original
            // message.
            throw new SQLException("queryFlowConfVariableWithKeys is Wrong!" + e.getMessage());
        } finally {
            close(rs, null, ps);
        }
        return dc;
    }

    // 检索全部记录
    public List<FlowConfVariable> queryAll() throws SQLException {
        // Stays empty, never null, when the table has no rows.
        List<FlowConfVariable> dcList = new ArrayList<FlowConfVariable>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement("SELECT * FROM flow_conf_variable");

            rs = ps.executeQuery();

            while (rs.next()) {
                FlowConfVariable dc = new FlowConfVariable();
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
            throw new SQLException("queryFlowConfVariableWithCond is Wrong!" + e.getMessage());
        } finally {
            close(rs, null, ps);
        }
        return dcList;
    }

    public List<FlowConfVariable> queryTaskParamList(final FlowConfVariable paramVO) {
        List param = new ArrayList();
        // ProxySQL is subclassed anonymously so that its SELECT, FROM and WHERE builders can be
        // called from the instance initializer; its toString result is then used as the SQL text.
        String sql = (new ProxySQL() {
            {
                SELECT("*");
                FROM("flow_conf_variable");
                // Each entry pairs a column name in val[0] with a value in val[1]. Every pair adds
                // one placeholder condition and appends its value to param, which keeps
                // placeholders and values in the same order. For example, two pairs give two
                // conditions, with values bound at positions 1 and 2.
                List<Object[]> vals = POJOUtils.getPOJOValues(paramVO);
                for (Object[] val : vals) {
                    WHERE(String.format("%s = ?", val[0].toString()));
                    param.add(val[1]);
                }
            }
        }).toString();

        PreparedStatement ps = null;
        ResultSet rs = null;
        List<FlowConfVariable> list = new ArrayList<FlowConfVariable>();
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); ++i) {
                // JDBC parameter indexes start at 1, hence i + 1.
                ps.setObject((i + 1), param.get(i));
            }
            rs = ps.executeQuery();
            while (rs.next()) {
                FlowConfVariable bean = POJOUtils.generatePOJO(rs, FlowConfVariable.class);
                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            throw new RuntimeException("query queryTaskParamList is wrong", e);
        } finally {
            close(rs, null, ps);
        }
    }

    // 通用关闭函数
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
}
