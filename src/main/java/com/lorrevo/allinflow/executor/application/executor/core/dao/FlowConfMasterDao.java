/*
 * Reads batch job definitions from flow_conf_master and hands each row to POJOUtils.generatePOJO
 * to build a FlowConfMaster, so that utility decides the column-to-field mapping. queryWithKeys
 * looks up one batch_id. queryWithCond returns every row matching clause text from the caller.
 * close releases the result set and statement, and the caller keeps the connection.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowConfMaster;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * 基本作业定义 数据操作
 */
public class FlowConfMasterDao {

	Connection conn = null;
	
	public FlowConfMasterDao(final Connection conn) {
		this.conn = conn;
	}

	/**
	 * Returns null when no batch has this id; only the first matching row is mapped.
	 */
	public FlowConfMaster queryWithKeys(String batchId) throws SQLException {
		FlowConfMaster dc = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = this.conn.prepareStatement("SELECT * FROM flow_conf_master WHERE batch_id=?");
			ps.setString(1, batchId);
			rs = ps.executeQuery();
			if (rs.next()) {
				dc = (FlowConfMaster) POJOUtils.generatePOJO(rs, FlowConfMaster.class);	
			}	
		} catch (SQLException e) {
			throw new SQLException("queryFlowConfMasterWithKeys is Wrong!"+e.getMessage());
		} finally {
			close(rs, null, ps);
		}
		return dc;
	}

	public List<FlowConfMaster> queryWithCond(String szCondition, String szOrderBy) throws SQLException {
		final List<FlowConfMaster> dcList = new ArrayList<FlowConfMaster>();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			// Clause strings are appended as given, each with its own keyword; empty strings read
			// the whole table.
			ps = conn.prepareStatement("SELECT * FROM flow_conf_master " + szCondition + " " + szOrderBy);
			rs = ps.executeQuery();
			while (rs.next()) {
				// The cast holds only if generatePOJO returns an instance of the class passed to
				// it; otherwise a ClassCastException escapes, not an SQLException.
				final FlowConfMaster dc = (FlowConfMaster) POJOUtils.generatePOJO(rs, FlowConfMaster.class);	
				dcList.add(dc);
			}
		} catch (SQLException e) {
			throw new SQLException("queryFlowConfMasterWithCond is Wrong!"+e.getMessage());
		} finally {
			close(rs, null, ps);
		}
		return dcList;
	}

	/**
	 * Close errors are printed, not thrown, so they cannot hide a query's outcome.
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
			e.printStackTrace();
		}
	}
	
}
