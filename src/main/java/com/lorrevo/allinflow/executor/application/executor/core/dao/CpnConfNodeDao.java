/*
 * Loads flow node definitions from the cpn_conf_node table into CpnConfNode objects through a
 * connection the caller supplies and keeps open. Three queries share one column mapping: lookup by
 * node_id, lookup of a business component's start node, and a free-form condition query that
 * returns every match. Each query closes its own result set and statement in a finally block via
 * close and leaves the connection to the caller. The same 28-column mapping is written out in each
 * of the three methods, so a new or renamed column has to be changed in all three.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.CpnConfNode;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * 节点基本信息表 数据操作
 */
public class CpnConfNodeDao {

	/**
	 * Used by every query and never closed by this class.
	 */
	Connection conn = null;
	
	public CpnConfNodeDao(final Connection conn) {
		this.conn = conn;
	}

	/**
	 * Returns null when no node has the given id; otherwise only the first row returned is mapped.
	 */
	public CpnConfNode queryWithKeys(String nodeId) throws SQLException {
		CpnConfNode dc = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {			
			ps = this.conn.prepareStatement("SELECT * FROM cpn_conf_node WHERE node_id=?");
			ps.setString(1, nodeId);
			rs = ps.executeQuery();
			if (rs.next()) {
				dc = new CpnConfNode();
				dc.setNodeId(rs.getString("node_id"));				
				dc.setNodeName(rs.getString("node_name"));				
				dc.setPreviousNodeId(rs.getString("previous_node_id"));				
				dc.setBizCpnId(rs.getString("biz_cpn_id"));				
				dc.setStageId(rs.getString("stage_id"));				
				dc.setLocaleId(rs.getString("locale_id"));				
				dc.setBaseCpnId(rs.getString("base_cpn_id"));				
				dc.setPluginSourceType(rs.getString("plugin_source_type"));				
				dc.setPluginParaFlag(rs.getString("plugin_para_flag"));				
				dc.setNodePri(rs.getString("node_pri"));				
				dc.setNodeRunType(rs.getString("node_run_type"));				
				dc.setNodeCycleType(rs.getString("node_cycle_type"));				
				dc.setNodeCronValue(rs.getString("node_cron_value"));				
				dc.setNodeDelayTime(rs.getString("node_delay_time"));				
				dc.setNodeSkipTactic(rs.getString("node_skip_tactic"));				
				dc.setAgainRunSpace(rs.getString("again_run_space"));				
				dc.setNodeEstimateTime(rs.getString("node_estimate_time"));				
				dc.setNodeUseState(rs.getString("node_use_state"));				
				dc.setRemark(rs.getString("remark"));				
				dc.setMaxRunCount(rs.getString("max_run_count"));				
				dc.setNodeTimeoutTime(rs.getString("node_timeout_time"));				
				dc.setNodeTimeoutTactic(rs.getString("node_timeout_tactic"));				
				dc.setSubsDsCode(rs.getString("subs_ds_code"));				
				dc.setNodeUseArea(rs.getString("node_use_area"));				
				dc.setBaseCpnType(rs.getString("base_cpn_type"));				
				// getInt reads an SQL NULL as 0, so a missing max_wait_time or cycle_inteval
				// cannot be told apart from a stored zero.
				dc.setMaxWaitTime(rs.getInt("max_wait_time"));				
				dc.setCycleInteval(rs.getInt("cycle_inteval"));				
				dc.setNextNodeId(rs.getString("next_node_id"));
			}
		} catch (SQLException e) {
			// Only the original message text is rethrown; the SQL state and vendor code of the
			// cause are dropped.
			throw new SQLException("queryCpnConfMasterWithKeys is Wrong!"+e.getMessage());
		} finally {
			close(rs, null, ps);
		}
		return dc;
	}

	/**
	 * Finds the start node of a business component: the row whose biz_cpn_id matches and whose
	 * base_cpn_id is the literal 'start'. Returns null if there is no such row. With no ORDER BY,
	 * the database decides which of several such rows is mapped.
	 */
	public CpnConfNode queryStartByPrdCpnId(String bizCpnId) throws SQLException {
		CpnConfNode dc = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {			
			ps = this.conn.prepareStatement("SELECT * FROM cpn_conf_node WHERE biz_cpn_id = ? and base_cpn_id = 'start'");
			ps.setString(1, bizCpnId);
			rs = ps.executeQuery();
			if (rs.next()) {
				dc = new CpnConfNode();
				dc.setNodeId(rs.getString("node_id"));				
				dc.setNodeName(rs.getString("node_name"));				
				dc.setPreviousNodeId(rs.getString("previous_node_id"));				
				dc.setBizCpnId(rs.getString("biz_cpn_id"));				
				dc.setStageId(rs.getString("stage_id"));				
				dc.setLocaleId(rs.getString("locale_id"));				
				dc.setBaseCpnId(rs.getString("base_cpn_id"));				
				dc.setPluginSourceType(rs.getString("plugin_source_type"));				
				dc.setPluginParaFlag(rs.getString("plugin_para_flag"));				
				dc.setNodePri(rs.getString("node_pri"));				
				dc.setNodeRunType(rs.getString("node_run_type"));				
				dc.setNodeCycleType(rs.getString("node_cycle_type"));				
				dc.setNodeCronValue(rs.getString("node_cron_value"));				
				dc.setNodeDelayTime(rs.getString("node_delay_time"));				
				dc.setNodeSkipTactic(rs.getString("node_skip_tactic"));				
				dc.setAgainRunSpace(rs.getString("again_run_space"));				
				dc.setNodeEstimateTime(rs.getString("node_estimate_time"));				
				dc.setNodeUseState(rs.getString("node_use_state"));				
				dc.setRemark(rs.getString("remark"));				
				dc.setMaxRunCount(rs.getString("max_run_count"));				
				dc.setNodeTimeoutTime(rs.getString("node_timeout_time"));				
				dc.setNodeTimeoutTactic(rs.getString("node_timeout_tactic"));				
				dc.setSubsDsCode(rs.getString("subs_ds_code"));				
				dc.setNodeUseArea(rs.getString("node_use_area"));				
				dc.setBaseCpnType(rs.getString("base_cpn_type"));				
				// Same NULL-as-0 reading as in queryWithKeys applies to both integer columns here.
				dc.setMaxWaitTime(rs.getInt("max_wait_time"));				
				dc.setCycleInteval(rs.getInt("cycle_inteval"));				
				dc.setNextNodeId(rs.getString("next_node_id"));
			}
		} catch (SQLException e) {
			throw new SQLException("queryStartByPrdCpnId is Wrong!"+e.getMessage());
		} finally {
			close(rs, null, ps);
		}
		return dc;
	}

	/**
	 * Takes a single clause with no separate ordering argument, so any ordering must be written
	 * into szCondition after the filter, e.g. "WHERE biz_cpn_id='b1' ORDER BY node_pri".
	 */
	public List<CpnConfNode> queryWithCond(String szCondition) throws SQLException {
		final List<CpnConfNode> dcList = new ArrayList<>();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			// szCondition follows the table name directly, so it must begin with its own keyword;
			// an empty string returns every node, and a null becomes the text null in the SQL.
			ps = this.conn.prepareStatement("SELECT * FROM cpn_conf_node " + szCondition);
			rs = ps.executeQuery();
			while (rs.next()) {
				final CpnConfNode dc = new CpnConfNode();
				dc.setNodeId(rs.getString("node_id"));				
				dc.setNodeName(rs.getString("node_name"));				
				dc.setPreviousNodeId(rs.getString("previous_node_id"));				
				dc.setBizCpnId(rs.getString("biz_cpn_id"));				
				dc.setStageId(rs.getString("stage_id"));				
				dc.setLocaleId(rs.getString("locale_id"));				
				dc.setBaseCpnId(rs.getString("base_cpn_id"));				
				dc.setPluginSourceType(rs.getString("plugin_source_type"));				
				dc.setPluginParaFlag(rs.getString("plugin_para_flag"));				
				dc.setNodePri(rs.getString("node_pri"));				
				dc.setNodeRunType(rs.getString("node_run_type"));				
				dc.setNodeCycleType(rs.getString("node_cycle_type"));				
				dc.setNodeCronValue(rs.getString("node_cron_value"));				
				dc.setNodeDelayTime(rs.getString("node_delay_time"));				
				dc.setNodeSkipTactic(rs.getString("node_skip_tactic"));				
				dc.setAgainRunSpace(rs.getString("again_run_space"));				
				dc.setNodeEstimateTime(rs.getString("node_estimate_time"));				
				dc.setNodeUseState(rs.getString("node_use_state"));				
				dc.setRemark(rs.getString("remark"));				
				dc.setMaxRunCount(rs.getString("max_run_count"));				
				dc.setNodeTimeoutTime(rs.getString("node_timeout_time"));				
				dc.setNodeTimeoutTactic(rs.getString("node_timeout_tactic"));				
				dc.setSubsDsCode(rs.getString("subs_ds_code"));				
				dc.setNodeUseArea(rs.getString("node_use_area"));				
				dc.setBaseCpnType(rs.getString("base_cpn_type"));				
				dc.setMaxWaitTime(rs.getInt("max_wait_time"));				
				dc.setCycleInteval(rs.getInt("cycle_inteval"));				
				dc.setNextNodeId(rs.getString("next_node_id"));
					
				// Rows are kept in result-set order, which is whatever order the caller's clause
				// produces.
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
	 * Closes the result set first, then the statements; a failure is printed, not rethrown, so a
	 * query's result or its own SQLException is what the caller sees.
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
