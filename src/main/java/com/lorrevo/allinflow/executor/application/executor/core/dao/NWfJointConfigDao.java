/*
 * Reads and updates n_wf_orsing_config rows over a caller-supplied connection. Rows can be looked
 * up by node id, by a raw condition string, or by example through queryList, which builds its
 * WHERE clause from a bean's field values; updateByPk writes a bean's values back keyed by
 * node_id. Both builder-based methods assemble SQL with an anonymous ProxySQL whose initializer
 * collects the bound values into a list in placeholder order, then bind that list by position.
 * Each method closes its own statement and result set but leaves the connection open.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.NWfJointConfig;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.NWfOrsingConfig;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于处理流程联合的配置
 * 
 */
public class NWfJointConfigDao {
	/**
	 * Supplied by the caller and never closed or committed here.
	 */
	Connection conn = null;

	/**
	 * @param newConn
	 */
	public NWfJointConfigDao(Connection newConn) {
		this.conn = newConn;
	}

	/**
	 * 根据键值查询记录
	 * @param nodeId
	 * @return 符合条件的记录
	 * @throws SQLException
	 */
	public NWfOrsingConfig queryWithKeys(String nodeId) throws SQLException {
		NWfOrsingConfig dc = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement("SELECT * FROM n_wf_orsing_config WHERE node_id=?");
			ps.setString(1, nodeId);
			rs = ps.executeQuery();
			if (rs.next()) {
				dc = (NWfOrsingConfig) POJOUtils.generatePOJO(rs,NWfOrsingConfig.class);
			}
		} catch (SQLException e) {
			throw new SQLException("queryBatInstBatchWithKeys is Wrong!" + e.getMessage());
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
	public List<NWfOrsingConfig> queryWithCond(String szCondition, String szOrderBy) throws SQLException {
		List<NWfOrsingConfig> dcList = new ArrayList<NWfOrsingConfig>();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			// szCondition must carry its own WHERE keyword and szOrderBy its own ORDER BY, since
			// both are pasted in verbatim; for example ("WHERE node_id='A'", "ORDER BY
			// start_time") gives SELECT * FROM n_wf_orsing_config WHERE node_id='A' ORDER BY
			// start_time, while two empty strings select the whole table. A null argument is
			// concatenated as the text null.
			ps = conn.prepareStatement("SELECT * FROM n_wf_orsing_config " + szCondition + " " + szOrderBy);
			rs = ps.executeQuery();
			while (rs.next()) {
				NWfOrsingConfig dc = (NWfOrsingConfig) POJOUtils.generatePOJO(rs,NWfOrsingConfig.class);
				dcList.add(dc);
			}
		} catch (SQLException e) {
			throw new SQLException("queryBatInstBatchWithCond is Wrong!" + e.getMessage());
		} finally {
			close(rs, null, ps);
		}
		return dcList;
	}


	/**
	 * 关闭资源
	 * @param theRs
	 * @param theStmt
	 * @param thePs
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



	public void updateStage(NWfJointConfig nWfSingleConfig) throws SQLException {
	}

	public void recordTransfer() throws SQLException {

	}

	public void deleteRecord() throws SQLException {


	}

	/**
	 * Returns true only when exactly one row changed; zero or several matching rows give false,
	 * and any failure is rethrown as a RuntimeException carrying the cause.
	 */
	public boolean updateByPk(NWfOrsingConfig paramVO) throws Exception {
		List param = new ArrayList();
		String sql = new ProxySQL() {
			{
				UPDATE("n_wf_orsing_config");
				// Each entry pairs a column name in val[0] with its value in val[1]; the
				// batch_serial_no column is left out of the SET list.
				List<Object[]> vals = POJOUtils.getPOJOValues(paramVO);
				for (Object[] val : vals) {
					if(val[0].toString().equals("batch_serial_no")){
						continue;
					}
					SET(String.format("%s = ?", val[0].toString()));
					param.add(val[1]);
				}
				// node_id is bound last because its placeholder follows every SET placeholder; for
				// example, entries (node_name, X) and (node_state, 1) give the parameter list [X,
				// 1, nodeId].
				WHERE("node_id = ? ");
				param.add(paramVO.getNodeId());
			}
		}.toString();
		PreparedStatement ps = null;

		try {
			ps = conn.prepareStatement(sql);
			// JDBC parameters are 1-based, so list index i binds to placeholder i + 1.
			for (int i = 0; i < param.size(); ++i)
				ps.setObject(i + 1, param.get(i));
			int rs = ps.executeUpdate();
			return rs == 1;
		} catch (Exception e) {
			throw new RuntimeException("updateByPk is wrong", e);
		} finally {
			close(null, null, ps);
		}
	}


	/**
	 * Query by example: each name/value pair from the bean adds one column = ? condition, with its
	 * value appended in the same order, and the resulting rows are mapped to NWfJointConfig.
	 */
	public List<NWfJointConfig> queryList(NWfJointConfig paramVO) throws Exception {
		List param = new ArrayList();
		String sql = new ProxySQL() {
			{
				SELECT("*");
				FROM("n_wf_orsing_config");
				List<Object[]> vals = POJOUtils.getPOJOValues(paramVO);
				for (Object[] val : vals) {
					WHERE(String.format("%s = ?", val[0].toString()));
					param.add(val[1]);
				}
			}
		}.toString();
		PreparedStatement ps = null;
		ResultSet rs = null;
		List<NWfJointConfig> list = new ArrayList<NWfJointConfig>();
		try {
			ps = conn.prepareStatement(sql);
			for (int i = 0; i < param.size(); ++i)
				ps.setObject(i + 1, param.get(i));
			rs = ps.executeQuery();
			while (rs.next()) {
				NWfJointConfig bean = (NWfJointConfig) POJOUtils.generatePOJO(rs, NWfJointConfig.class);
				list.add(bean);
			}
			return list;
		} catch (Exception e) {
			throw new RuntimeException("queryList is wrong", e);
		} finally {
			close(rs, null, ps);
		}
	}


}
