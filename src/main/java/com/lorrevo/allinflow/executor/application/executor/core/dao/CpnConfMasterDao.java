/*
 * Reads component master records from the cpn_conf_master table, over a connection the caller
 * supplies, into CpnConfMaster objects with fourteen named columns. queryWithKeys fetches one
 * record by cpn_id through a bound parameter. queryWithCond builds its SQL from clause text the
 * caller supplies and returns every matching row. Both release their result set and statement
 * through close in a finally block, but nothing here closes the connection, so the caller owns its
 * lifetime.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.CpnConfMaster;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * 组件基本信息表 数据操作
 */
public class CpnConfMasterDao {

	/**
	 * Shared by both queries and never closed here; it must stay open while the DAO is used.
	 */
	Connection conn = null;
	
	public CpnConfMasterDao(final Connection conn) {
		this.conn = conn;
	}

	/**
	 * Returns null when no row matches the id; if several do, only the first row the driver
	 * returns is mapped.
	 */
	public CpnConfMaster queryWithKeys(String cpnId) throws SQLException {
		CpnConfMaster dc = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {			
			ps = this.conn.prepareStatement("SELECT * FROM cpn_conf_master WHERE cpn_id=?");
			ps.setString(1, cpnId);
			rs = ps.executeQuery();
			if (rs.next()) {
				dc = new CpnConfMaster();	
				dc.setCpnId(rs.getString("cpn_id"));				
				dc.setCpnCode(rs.getString("cpn_code"));				
				dc.setCpnName(rs.getString("cpn_name"));				
				dc.setCpnCategory(rs.getString("cpn_category"));				
				dc.setCpnType(rs.getString("cpn_type"));				
				dc.setCpnVersion(rs.getString("cpn_version"));				
				dc.setCpnClass(rs.getString("cpn_class"));				
				dc.setCpnConfigUrl(rs.getString("cpn_config_url"));				
				dc.setOwnerBizLine(rs.getString("owner_biz_line"));				
				dc.setOwnerBizType(rs.getString("owner_biz_type"));				
				dc.setOwnerBizProduct(rs.getString("owner_biz_product"));				
				dc.setOwnerAbilityCenter(rs.getString("owner_ability_center"));				
				dc.setCpnState(rs.getString("cpn_state"));				
				dc.setCpnRemarks(rs.getString("cpn_remarks"));					
			}
		} catch (SQLException e) {
			// Only the original message text is carried into the new exception, so its SQL state
			// and vendor error code do not reach callers.
			throw new SQLException("queryCpnConfMasterWithKeys is Wrong!"+e.getMessage());
		} finally {
			close(rs, null, ps);
		}
		return dc;
	}

	public List<CpnConfMaster> queryWithCond(String szCondition, String szOrderBy) throws SQLException {
		final List<CpnConfMaster> dcList = new ArrayList<>();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			// Both arguments are appended as given, so szCondition must carry its own WHERE
			// keyword and szOrderBy its own ORDER BY, e.g. "WHERE cpn_type='x'" and "ORDER BY
			// cpn_code"; empty strings select the whole table, and a null becomes the text null in
			// the SQL.
			ps = this.conn.prepareStatement("SELECT * FROM cpn_conf_master " + szCondition + " " + szOrderBy);
			rs = ps.executeQuery();
			while (rs.next()) {
				final CpnConfMaster dc = new CpnConfMaster();	
				dc.setCpnId(rs.getString("cpn_id"));				
				dc.setCpnCode(rs.getString("cpn_code"));				
				dc.setCpnName(rs.getString("cpn_name"));				
				dc.setCpnCategory(rs.getString("cpn_category"));				
				dc.setCpnType(rs.getString("cpn_type"));				
				dc.setCpnVersion(rs.getString("cpn_version"));				
				dc.setCpnClass(rs.getString("cpn_class"));				
				dc.setCpnConfigUrl(rs.getString("cpn_config_url"));				
				dc.setOwnerBizLine(rs.getString("owner_biz_line"));				
				dc.setOwnerBizType(rs.getString("owner_biz_type"));				
				dc.setOwnerBizProduct(rs.getString("owner_biz_product"));				
				dc.setOwnerAbilityCenter(rs.getString("owner_ability_center"));				
				dc.setCpnState(rs.getString("cpn_state"));				
				dc.setCpnRemarks(rs.getString("cpn_remarks"));					
				dcList.add(dc);
			}
		} catch (SQLException e) {
			throw new SQLException("queryCpnConfMasterWithCond is Wrong!"+e.getMessage());
		} finally {
			close(rs, null, ps);
		}
		return dcList;
	}

	/**
	 * Closes whichever arguments are non-null, result set before statements; a close failure is
	 * printed rather than thrown, so a query's own result or exception is what reaches the caller.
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
