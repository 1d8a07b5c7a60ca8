/*
 * Reads and inserts rows of the n_wf_instance table over a JDBC connection handed in by the
 * caller. queryWithKeys maps the first row matching a node id into an NWfInstance, and
 * insertNWfInstance writes seventeen columns taken from one. Both release their prepared statement
 * and result set through close but leave the connection open.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.NWfInstance;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 *流程实例表
 */
public class NWfInstanceDao {
	/**
	 * Shared by every method and never closed, committed or rolled back here, so the caller owns
	 * the connection's lifetime and transaction.
	 */
	Connection conn = null;

	/**
	 * @param newConn
	 */
	public NWfInstanceDao(Connection newConn) {
		this.conn = newConn;
	}


	/**
	 * Returns only the first row whose node_id matches, or null when none does;
	 * POJOUtils.generatePOJO turns that row into an NWfInstance.
	 */
	public NWfInstance queryWithKeys(String nodeId) throws SQLException {
		NWfInstance dc = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement("SELECT * FROM n_wf_instance WHERE node_id=?");
			ps.setString(1, nodeId);
			rs = ps.executeQuery();
			if (rs.next()) {
				dc = (NWfInstance) POJOUtils.generatePOJO(rs,NWfInstance.class);
			}
		} catch (SQLException e) {
			// The rethrown exception carries only the original message text, not the original
			// exception as its cause.
			throw new SQLException("queryFlowInstMasterWithKeys is Wrong!" + e.getMessage());
		} finally {
			close(rs, null, ps);
		}
		return dc;
	}

	/**
	 * 插入NWfInstance
	 * @param nWfInstance
	 * @return
	 * @throws SQLException
	 */
	public int insertNWfInstance(NWfInstance nWfInstance) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			// The column list, the seventeen placeholders and the setObject calls below must stay
			// in the same order, so adding a column means changing all three together.
			ps = conn
					.prepareStatement("insert into n_wf_instance ( batch_id,instance_id,node_id,node_name,node_admin,"
							+ "start_time,system_id,org_id,biz_id,biz_user_id,biz_user_name,user_id,node_state,node_param,biz_type,ex,page_url"
							+ ") values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?" + ")");
			ps.setObject(1, nWfInstance.getBatchId());
			ps.setObject(2, nWfInstance.getInstanceId());
			ps.setObject(3, nWfInstance.getNodeId());
			ps.setObject(4, nWfInstance.getNodeName());
			ps.setObject(5, nWfInstance.getNodeAdmin());
			ps.setObject(6, nWfInstance.getStartTime());
			ps.setObject(7, nWfInstance.getSystemId());
			ps.setObject(8, nWfInstance.getOrgId());
			ps.setObject(9, nWfInstance.getBizId());
			ps.setObject(10, nWfInstance.getBizUserId());
			ps.setObject(11, nWfInstance.getBizUserName());
			ps.setObject(12, nWfInstance.getUserId());
			ps.setObject(13, nWfInstance.getNodeState());
			ps.setObject(14, nWfInstance.getNodeParam());
			ps.setObject(15, nWfInstance.getBizType());
			ps.setObject(16, nWfInstance.getEx());
			ps.setObject(17, nWfInstance.getPageUrl());
			// Returns the driver's count of affected rows, which is 1 when the single-row insert
			// succeeds.
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException("insert PluginParamTemplate is Wrong!" + e.getMessage());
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
		// Closes the result set, then the statement, then the prepared statement, skipping nulls;
		// an SQLException here is printed rather than thrown, so a close in a finally block does
		// not replace an exception the caller is already handling.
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
