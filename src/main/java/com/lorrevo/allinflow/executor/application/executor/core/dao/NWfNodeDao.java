/*
 * Inserts one row into n_wf_node from an NWfNode over a caller-supplied connection, then releases
 * the prepared statement and leaves the connection open.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.NWfNode;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 *
 *流程节点的实例表
 */
public class NWfNodeDao {
	/**
	 * Owned by the caller; this class neither commits nor closes it.
	 */
	Connection conn = null;

	/**
	 * @param newConn
	 */
	public NWfNodeDao(Connection newConn) {
		this.conn = newConn;
	}

	/**插入NWfNode
	 * @param nWfNode
	 * @return
	 * @throws SQLException
	 */
	public int insertNWfNode(NWfNode nWfNode) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn
					.prepareStatement("insert into n_wf_node ( batch_id,instance_id,node_id,node_name,node_state,"
							+ "start_time,org_id,last_node_id,last_node_name,last_user_id,user_id"
							+ ") values (?,?,?,?," + "?,?,?,?,?,?,?)");
			ps.setObject(1, nWfNode.getBatchId());
			ps.setObject(2, nWfNode.getInstanceId());
			ps.setObject(3, nWfNode.getNodeId());
			ps.setObject(4, nWfNode.getNodeName());
			ps.setObject(5, nWfNode.getNodeState());
			ps.setObject(6, nWfNode.getStartTime());
			ps.setObject(7, nWfNode.getOrgId());
			ps.setObject(8, nWfNode.getLastNodeId());
			ps.setObject(9, nWfNode.getLastNodeName());
			ps.setObject(10, nWfNode.getLastUserId());
			ps.setObject(11, nWfNode.getUserId());
			return ps.executeUpdate();
		} catch (SQLException e) {
			// Only the original message text survives in the rethrown exception.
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
		// Closes whichever of the result set, statement and prepared statement is non-null, in
		// that order; a failure is printed, not thrown, so it cannot mask an exception raised in
		// the caller's try block.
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
