/*
 * Maps SRole objects to rows of the s_role table through JDBC on a Connection supplied by the
 * caller. Rows are keyed by roleno, which delete, update and the single-row lookup use, while
 * queryAll filters on whichever probe fields are non-null. The numeric columns orderno and type
 * travel as BigDecimal, and the rest as strings. Each method closes its own statement in finally
 * and rethrows driver errors with a fixed message prefix.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SRole;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class SRoleDao {
	/**
	 * Held for the life of the DAO; closing it and handling transactions stay with the caller.
	 */
	Connection conn = null;

	public SRoleDao(Connection conn) {
		this.conn = conn;
	}

	/**
	 * Binds the six columns in the order of the column list and returns the driver's update count.
	 */
	public int insertSRole(SRole sRole) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn
					.prepareStatement("insert into `allincloud_db`.s_role ( roleno,rolename,orderno,type,memo,orgid) values (?,?,?,?,?,?)");
			ps.setObject(1, sRole.getRoleno());
			ps.setObject(2, sRole.getRolename());
			ps.setObject(3, sRole.getOrderno());
			ps.setObject(4, sRole.getType());
			ps.setObject(5, sRole.getMemo());
			ps.setObject(6, sRole.getOrgid());
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException("insert SRole is Wrong!" + e.getMessage());
		} finally {
			this.close(rs, null, ps);
		}
	}

	/**
	 * Only roleno is read from the argument; returns 0 when no role has that number.
	 */
	public int deleteByPk(SRole sRole) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn
					.prepareStatement("delete from `allincloud_db`.s_role where 1=1 AND roleno = ? ");
			ps.setObject(1, sRole.getRoleno());
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException("delete SRole is Wrong!" + e.getMessage());
		} finally {
			this.close(rs, null, ps);
		}
	}

	/**
	 * roleno is bound both as a set value and as the match condition from the same getter, so a
	 * role keeps its number while the other five columns are rewritten.
	 */
	public int updateByPk(SRole sRole) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn
					.prepareStatement("update `allincloud_db`.s_role set  roleno = ? , rolename = ? , orderno = ? , type = ? , memo = ? , orgid = ?  where 1=1 AND roleno = ? ");
			ps.setObject(1, sRole.getRoleno());
			ps.setObject(2, sRole.getRolename());
			ps.setObject(3, sRole.getOrderno());
			ps.setObject(4, sRole.getType());
			ps.setObject(5, sRole.getMemo());
			ps.setObject(6, sRole.getOrgid());
			// Placeholder 7 is the where clause's roleno.
			ps.setObject(7, sRole.getRoleno());
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException("update SRole is Wrong!" + e.getMessage());
		} finally {
			this.close(rs, null, ps);
		}
	}


	/**
	 * Returns a new SRole from the first matching row, or null when no role has the given roleno.
	 */
	public SRole queryByPk(SRole sRole) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		SRole result = null;
		try {
			ps = conn
					.prepareStatement("select roleno,rolename,orderno,type,memo,orgid "
							+ "from `allincloud_db`.s_role where 1=1 " + " AND roleno = ? ");
			ps.setObject(1, sRole.getRoleno());
			rs = ps.executeQuery();
			if (rs.next()) {
				result = new SRole();
				result.setRoleno(rs.getString("roleno"));
				result.setRolename(rs.getString("rolename"));
				// orderno and type are read as BigDecimal, which JDBC returns as null for an SQL
				// NULL column.
				result.setOrderno(rs.getBigDecimal("orderno"));
				result.setType(rs.getBigDecimal("type"));
				result.setMemo(rs.getString("memo"));
				result.setOrgid(rs.getString("orgid"));
			}
		} catch (SQLException e) {
			throw new SQLException("update SRole is Wrong!" + e.getMessage());
		} finally {
			this.close(rs, null, ps);
		}
		return result;
	}

	/**
	 * Each non-null probe field adds an AND equality condition, so setting only orgid O1 gives
	 * "... where 1=1 AND orgid = ?" with params [O1] and lists that org's roles. An all-null probe
	 * returns every role, and no match yields an empty list rather than null.
	 */
	public List<SRole> queryAll(SRole sRole) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		List<SRole> result = new ArrayList<SRole>();
		try {
			String sql = "select roleno,rolename,orderno,type,memo,orgid "
					+ "from `allincloud_db`.s_role where 1=1 ";
			// condition values are bound as parameters in the order they are appended
			List<Object> params = new ArrayList<Object>();
		        	if(sRole.getRoleno()!=null){
		        		sql +=" AND roleno =  ?";
		        		params.add(sRole.getRoleno());
		        	}
		        	if(sRole.getRolename()!=null){
		        		sql +=" AND rolename =  ?";
		        		params.add(sRole.getRolename());
		        	}
		        	// The numeric probe values are passed to setObject as BigDecimal, the same
		        	// type the reads below produce.
		        	if(sRole.getOrderno()!=null){
		        		sql +=" AND orderno =  ?";
		        		params.add(sRole.getOrderno());
		        	}
		        	if(sRole.getType()!=null){
		        		sql +=" AND type =  ?";
		        		params.add(sRole.getType());
		        	}
		        	if(sRole.getMemo()!=null){
		        		sql +=" AND memo =  ?";
		        		params.add(sRole.getMemo());
		        	}
		        	if(sRole.getOrgid()!=null){
		        		sql +=" AND orgid =  ?";
		        		params.add(sRole.getOrgid());
		        	}
		        // Prepared after every condition has been appended; params are bound from index 1,
		        // matching the placeholders' order.
		        ps = conn.prepareStatement(sql);
			for (int i = 0; i < params.size(); i++) {
				ps.setObject(i + 1, params.get(i));
			}
			rs = ps.executeQuery();
			while (rs.next()) {
				SRole obj = new SRole();
				obj.setRoleno(rs.getString("roleno"));
				obj.setRolename(rs.getString("rolename"));
				obj.setOrderno(rs.getBigDecimal("orderno"));
				obj.setType(rs.getBigDecimal("type"));
				obj.setMemo(rs.getString("memo"));
				obj.setOrgid(rs.getString("orgid"));
				result.add(obj);
			}
		} catch (SQLException e) {
			throw new SQLException("update SRole is Wrong!" + e.getMessage());
		} finally {
			this.close(rs, null, ps);
		}
		return result;
	}

	/**
	 * Cleanup shared by every method; any argument may be null, and the plain Statement slot is
	 * always passed null here.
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
