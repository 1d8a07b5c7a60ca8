/*
 * Reads per-task run history from flow_hist_node through a caller-supplied JDBC connection,
 * copying each row column by column into a FlowHistNode. One lookup returns the entry for a task
 * within one batch serial number, and the other returns a list for a caller-built clause. Times
 * are read as strings and cost_time as a BigDecimal. Each query closes its own statement and
 * result set in finally, and the connection stays open for the caller.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowHistNode;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * FLOW_HIST_NODE 数据库操作实现类
 */

public class FlowHistNodeDao {

    Connection conn = null;

    /**
     * 构造函数
     */
    public FlowHistNodeDao(Connection conn) {
        this.conn = conn;
    }

    /**
     * 根据主键查询记录
     *
     * @return FlowHistNode 实体类对象
     * @throws SQLException
     */
    public FlowHistNode queryWithKeys(String taskId,String batchSerialNo) throws SQLException  {
        // Needs both task id and batch serial number. Returns null when the pair has no row, and
        // maps only the first row if several exist.
        FlowHistNode dc = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
        try {
            ps = conn.prepareStatement("SELECT * FROM flow_hist_node WHERE task_id=? and batch_serial_no=?");
            ps.setString(1,taskId);
            ps.setString(2,batchSerialNo);
            rs = ps.executeQuery();
	        if (rs.next()) {
                dc = new FlowHistNode();
                dc.setBatchId(rs.getString("batch_id"));
                // batch_order and warn_count are read with getInt, so a SQL NULL in either column
                // becomes 0.
                dc.setBatchOrder(rs.getInt("batch_order"));
                dc.setTaskId(rs.getString("task_id"));
                dc.setBatchDate(rs.getString("batch_date"));
                dc.setTaskName(rs.getString("task_name"));
                dc.setStageId(rs.getString("stage_id"));
                dc.setStageName(rs.getString("stage_name"));
                dc.setTaskRunState(rs.getString("task_run_state"));
                dc.setTaskInterveneState(rs.getString("task_intervene_state"));
                // start_time and end_time are copied as text without parsing, so their format is
                // whatever the column holds.
                dc.setStartTime(rs.getString("start_time"));
                dc.setEndTime(rs.getString("end_time"));
                // getBigDecimal yields null for a SQL NULL, unlike the int columns, so the cost
                // time may be null on a row where cost_time is unset.
                dc.setCostTime(rs.getBigDecimal("cost_time"));
                dc.setWarnCount(rs.getInt("warn_count"));
                dc.setOther(rs.getString("other"));
                dc.setBatchSerialNo(rs.getString("batch_serial_no"));
                dc.setStateDesc(rs.getString("state_desc"));
            }
        } catch(SQLException e) {
            throw new SQLException("queryFlowHistNodeWithKeys is Wrong!" + e.getMessage());
        }
        finally {
			this.close(rs, null,ps);
		}
		return dc;
    }

    /**
     * 根据条件查询记录
     *
     * @param szCondition 查询条件
     * @param szOrderBy 排序依据
     * @return FlowHistNode 实体类列表对象
     * @throws SQLException
     */
    public List<FlowHistNode> queryWithCond(String szCondition,String szOrderBy) throws SQLException  {
        List<FlowHistNode> dcList = new ArrayList<FlowHistNode>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // szCondition and szOrderBy are appended verbatim: "WHERE batch_serial_no='S1'" with
            // "ORDER BY batch_order" lists one serial's tasks in batch order. Empty strings return
            // the whole table.
            ps = conn.prepareStatement("SELECT * FROM flow_hist_node " + szCondition + " " + szOrderBy);
            rs = ps.executeQuery();
            while (rs.next()) {
                FlowHistNode dc = new FlowHistNode();
                dc.setBatchId(rs.getString("batch_id"));
                dc.setBatchOrder(rs.getInt("batch_order"));
                dc.setTaskId(rs.getString("task_id"));
                dc.setBatchDate(rs.getString("batch_date"));
                dc.setTaskName(rs.getString("task_name"));
                dc.setStageId(rs.getString("stage_id"));
                dc.setStageName(rs.getString("stage_name"));
                dc.setTaskRunState(rs.getString("task_run_state"));
                dc.setTaskInterveneState(rs.getString("task_intervene_state"));
                dc.setStartTime(rs.getString("start_time"));
                dc.setEndTime(rs.getString("end_time"));
                dc.setCostTime(rs.getBigDecimal("cost_time"));
                dc.setWarnCount(rs.getInt("warn_count"));
                dc.setOther(rs.getString("other"));
                dc.setBatchSerialNo(rs.getString("batch_serial_no"));
                dc.setStateDesc(rs.getString("state_desc"));
                // Rows are added in result-set order, so the list follows szOrderBy when one is
                // given. With no match, the list stays empty rather than null.
                dcList.add(dc);
            }
        } catch (SQLException e) {
            throw new SQLException("queryFlowHistNodeWithCond is Wrong!" + e.getMessage());
        }
        finally {
            this.close(rs, null,ps);
        }
        return dcList;
    }

    /**
     * 关闭结果集及语句对象
     *
     * @param theRs 结果列表
     * @param theStmt Statement对象
     * @param thePs PreparedStatement对象
     */
    protected void close(ResultSet theRs,Statement theStmt,PreparedStatement thePs){
        // Closes the result set before the statement. An exception from the first close skips the
        // second and is printed rather than rethrown.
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
            e.printStackTrace();
        }
    }
}
