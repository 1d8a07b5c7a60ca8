/*
 * Reads rows of the bat_inst_task_h table over a caller-supplied JDBC connection and copies
 * sixteen columns by name into BatInstTaskH objects. One lookup binds a task id and a batch serial
 * number as parameters and yields at most one object. The other appends caller text after the
 * table name and yields every matching row in result order. Both release their result set and
 * statement through the local close helper in a finally block, and both leave the connection open.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstTaskH;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class BatInstTaskHDao {
	/**
	 * Set only by the constructor and never closed here, so whoever passed it in must close it.
	 */
	Connection conn = null;

	public BatInstTaskHDao(Connection conn) {
		this.conn = conn;
	}

	public BatInstTaskH queryWithKeys(String taskId, String batchSerialNo) throws SQLException {
		BatInstTaskH dc = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement("SELECT * FROM bat_inst_task_h WHERE task_id=? and batch_serial_no=?");
			ps.setString(1, taskId);
			ps.setString(2, batchSerialNo);
			rs = ps.executeQuery();
			// Only the first matching row is read. With no match dc stays null and null is
			// returned. getInt returns 0 when batch_order or warn_count is SQL NULL.
			if (rs.next()) {
				dc = new BatInstTaskH();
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
			}
		} catch (SQLException e) {
			// The new exception's message is the method label followed directly by the driver's
			// message text.
			throw new SQLException("queryBatInstTaskHWithKeys is Wrong!" + e.getMessage());
		} finally {
			close(rs, null, ps);
		}
		return dc;
	}

	public List<BatInstTaskH> queryWithCond(String szCondition, String szOrderBy) throws SQLException {
		List<BatInstTaskH> dcList = new ArrayList<BatInstTaskH>();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			// szCondition must carry its own WHERE keyword because it goes straight after the
			// table name. For example, "WHERE stage_id='S1'" and "ORDER BY batch_order" give
			// "SELECT * FROM bat_inst_task_h WHERE stage_id='S1' ORDER BY batch_order". Two empty
			// strings select the whole table. A null argument is joined in as the text "null".
			ps = conn.prepareStatement("SELECT * FROM bat_inst_task_h " + szCondition + " " + szOrderBy);
			rs = ps.executeQuery();
			while (rs.next()) {
				BatInstTaskH dc = new BatInstTaskH();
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
				dcList.add(dc);
			}
		} catch (SQLException e) {
			throw new SQLException("queryBatInstTaskHWithCond is Wrong!" + e.getMessage());
		} finally {
			close(rs, null, ps);
		}
		// This is an empty list, not null, when nothing matches.
		return dcList;
	}

	/**
	 * Closes in the order result set, statement, prepared statement, and skips null arguments. A
	 * close failure is printed rather than thrown, so the finally block does not replace an
	 * exception raised by the query.
	 */
	protected void close(ResultSet theRs, Statement theStmt, PreparedStatement thePs) {
		try {
			if (theRs != null)
				theRs.close();
			if (theStmt != null)
				theStmt.close();
			if (thePs != null)
				thePs.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
