/*
 * Reads and writes rows of n_wf_user_todo over a caller-supplied connection. queryWithKeys maps a
 * whole row by node id through POJOUtils, whereas queryWithCond copies only six named columns by
 * hand. insertNWfUserTodo writes ten columns, and updateStage looks the row up through a second
 * DAO sharing the same connection before running its update. Every method releases its statement
 * and result set through close and leaves the connection open.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.NWfUserTodo;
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
 * 用户待办信息
 */
public class NWfUserTodoDao {

	private static final Logger logger = LoggerFactory.getLogger(NWfUserTodoDao.class);

	/**
	 * Shared with any DAO built from it, as updateStage does; never closed here.
	 */
	Connection conn = null;

	/**
	 * @param newConn
	 */
	public NWfUserTodoDao(Connection newConn) {
		this.conn = newConn;
	}

	/**
	 * 根据键值查询记录
	 * @param nodeId
	 * @return 符合条件的记录
	 * @throws SQLException
	 */
	public NWfUserTodo queryWithKeys(String nodeId) throws SQLException {
		NWfUserTodo dc = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement("SELECT * FROM n_wf_user_todo WHERE node_id=?");
			ps.setString(1, nodeId);
			rs = ps.executeQuery();
			if (rs.next()) {
				dc = (NWfUserTodo) POJOUtils.generatePOJO(rs,NWfUserTodo.class);
			}
		} catch (SQLException e) {
			throw new SQLException("queryFlowConfMasterWithKeys is Wrong!" + e.getMessage());
		} finally {
			close(rs, null, ps);
		}
		return dc;
	}

	/**
	 * 根据条件查询记录
	 * @param szCondition 查询条件
	 * @param szOrderBy 排序条件
	 * @return 符合条件的记录
	 * @throws SQLException
	 */
	public List<NWfUserTodo> queryWithCond(String szCondition, String szOrderBy) throws SQLException {
		List<NWfUserTodo> dcList = new ArrayList<NWfUserTodo>();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			// szCondition and szOrderBy are inserted verbatim and must include their own WHERE and
			// ORDER BY keywords; two empty strings list every row.
			ps = conn.prepareStatement("SELECT * FROM n_wf_user_todo " + szCondition + " " + szOrderBy);
			rs = ps.executeQuery();
			while (rs.next()) {
				// Only the batch id, node id, user id, batch serial number, node name and start
				// time are copied, so every other field of the returned objects keeps its default
				// value; JDBC matches column labels without regard to case, so batch_Id reads the
				// batch_id column.
				NWfUserTodo dc = new NWfUserTodo();
				dc.setBatchId(rs.getString("batch_Id"));
				dc.setNodeId(rs.getString("node_Id"));
				dc.setUserId(rs.getString("user_Id"));
				dc.setBatchSerialNo(rs.getString("batch_serial_no"));
				dc.setNodeName(rs.getString("node_name"));
				dc.setStartTime(rs.getString("start_time"));
				dcList.add(dc);
			}
		} catch (SQLException e) {
			throw new SQLException("queryNWfUserTodoWithCond is Wrong!" + e.getMessage());
		} finally {
			close(rs, null, ps);
		}
		return dcList;
	}

	//更新信息
	public void updateStage(NWfUserTodo nWfUserTodo) throws SQLException {
		PreparedStatement ps = null;

		try {
			// The second DAO is built on the same connection, so its query runs inside the
			// caller's transaction.
			NWfUserTodoDao nWfUserTodoDao = new NWfUserTodoDao(this.conn);
			nWfUserTodoDao.queryWithKeys(nWfUserTodo.getNodeId());
			ps = conn.prepareStatement(
					"update n_wf_user_todo set batch_state=?,stage_id=?,stage_name=?"
							+ " where node_id=?");
			ps.execute();
		} catch (SQLException e) {
			// Unlike the other methods, this one rethrows the SQLException unchanged, keeping its
			// SQLState and stack trace.
			throw e;
		} finally {
			close(null, null, ps);
		}
	}


	/**
	 * Binds ten values by position in the order of the column list and returns the affected-row
	 * count, which is 1 on success.
	 */
	public int insertNWfUserTodo(NWfUserTodo nWfUserTodo) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn
					.prepareStatement("insert into n_wf_user_todo ( batch_id,batch_serial_no,instance_id,node_id,node_name,"
							+ "user_id,user_name,start_time,last_user_id,last_user_name"
							+ ") values (?,?,?,?," + "?,?,?,?,?,?)");
			ps.setObject(1, nWfUserTodo.getBatchId());
			ps.setObject(2, nWfUserTodo.getBatchSerialNo());
			ps.setObject(3, nWfUserTodo.getInstanceId());
			ps.setObject(4, nWfUserTodo.getNodeId());
			ps.setObject(5, nWfUserTodo.getNodeName());
			ps.setObject(6, nWfUserTodo.getUserId());
			ps.setObject(7, nWfUserTodo.getUserName());
			ps.setObject(8, nWfUserTodo.getStartTime());
			ps.setObject(9, nWfUserTodo.getLastUserId());
			ps.setObject(10, nWfUserTodo.getLastUserName());
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException("insert n_wf_user_todo is Wrong!" + e.getMessage());
		} finally {
			close(rs, null, ps);
		}
	}

	/**
	 * 关闭资源
	 * @param theRs
	 * @param theStmt
	 * @param thePs
	 */
	protected void close(ResultSet theRs, Statement theStmt, PreparedStatement thePs) {
		// Closes whichever resources are non-null, in the order result set, statement, prepared
		// statement; errors are printed rather than thrown, so cleanup in a finally block never
		// hides the caller's own exception.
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
