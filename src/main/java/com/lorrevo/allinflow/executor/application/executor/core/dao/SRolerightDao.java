/*
 * Reads and writes rows of the s_roleright table in the allincloud_db schema over one JDBC
 * Connection supplied by the caller. Each method prepares its own statement and binds the
 * SRoleright fields in the column order roleno, resourceid, actid, state, orgid. It then runs the
 * statement and releases the statement and result set through close in a finally block. Any
 * SQLException is rethrown as a new SQLException that keeps only the driver's message text. The
 * connection is never committed or closed here, so its lifetime and transaction mode belong to the
 * caller.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SRoleright;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe the connection database
 */
public class SRolerightDao {
	
	/**
	 * Every method uses this connection. It is not checked for null, so a DAO built with null
	 * fails with NullPointerException on the first call rather than in the constructor.
	 */
	Connection conn=null;
	public SRolerightDao(Connection conn){
		this.conn=conn;
	}

	/**
	 * Binds the five fields by position, so their order must match the column list in the SQL.
	 * Returns the row count reported by executeUpdate.
	 */
	public int insertSRoleright(SRoleright sRoleright) throws  SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {

			ps = conn.prepareStatement("insert into `allincloud_db`.s_roleright ( roleno,resourceid,actid,state,orgid) values (?,?,?,?,?)");
				ps.setObject(1,sRoleright.getRoleno());
				ps.setObject(2,sRoleright.getResourceid());
				ps.setObject(3,sRoleright.getActid());
				ps.setObject(4,sRoleright.getState());
				ps.setObject(5,sRoleright.getOrgid());

			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException("insert SRoleright is Wrong!"+e.getMessage()) ;
		} finally {
			// rs is always null here. Passing it keeps the close call the same in every method.
			this.close(rs, null, ps);
		}
	}

	public int deleteByPk(SRoleright sRoleright) throws  SQLException{
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			String sql = "delete from `allincloud_db`.s_roleright where 1=1 AND roleno = ? AND resourceid = ? AND actid = ?";

				ps = conn.prepareStatement(sql);
				ps.setObject(1,sRoleright.getRoleno());
				ps.setObject(2,sRoleright.getResourceid());
				ps.setObject(3,sRoleright.getActid());
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException("delete SRoleright is Wrong!"+e.getMessage()) ;
		} finally {
			this.close(rs, null, ps);
		}

	}

	public int updateByPk(SRoleright sRoleright)  throws SQLException{
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {

			ps = conn.prepareStatement("update `allincloud_db`.s_roleright set  roleno = ? , resourceid = ? , actid = ? , state = ? , orgid = ?  where 1=1 AND roleno = ? AND resourceid = ? AND actid = ?");
				ps.setObject(1,sRoleright.getRoleno());
				ps.setObject(2,sRoleright.getResourceid());
				ps.setObject(3,sRoleright.getActid());
				ps.setObject(4,sRoleright.getState());
				ps.setObject(5,sRoleright.getOrgid());
				ps.setObject(6,sRoleright.getRoleno());
				ps.setObject(7,sRoleright.getResourceid());
				ps.setObject(8,sRoleright.getActid());

			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException("update SRoleright is Wrong!"+e.getMessage()) ;
		} finally {
			this.close(rs, null, ps);
		}

	}

	/**
	 * Maps at most one row into a new SRoleright, reading state as BigDecimal and the other
	 * columns as strings. result stays null when the query returns no row.
	 */
	public SRoleright queryByPk(SRoleright sRoleright) throws  SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		SRoleright result=null;
		try {

			ps = conn.prepareStatement("select roleno,resourceid,actid,state,orgid "
					+ "from `allincloud_db`.s_roleright where 1=1 AND roleno = ? AND resourceid = ? AND actid = ?");
					ps.setObject(1,sRoleright.getRoleno());
					ps.setObject(2,sRoleright.getResourceid());
					ps.setObject(3,sRoleright.getActid());
					rs=ps.executeQuery();
					if(rs.next()){
						result  = new SRoleright();
							result.setRoleno(rs.getString("roleno"));
							result.setResourceid(rs.getString("resourceid"));
							result.setActid(rs.getString("actid"));
							result.setState(rs.getBigDecimal("state"));
							result.setOrgid(rs.getString("orgid"));

					}

		} catch (SQLException e) {
			throw new SQLException("update SRoleright is Wrong!"+e.getMessage()) ;
		} finally {
			this.close(rs, null, ps);
		}
		return result;

	}

	/**
	 * Uses every non-null field of the probe as an equality filter joined with AND. The 1=1 lets
	 * each filter start with AND no matter which comes first. For example, roleno "R1" and state 1
	 * with the other fields null give "... where 1=1 AND roleno = ? AND state = ?" with params
	 * [R1, 1]. A probe with all fields null returns every row, and a null probe throws
	 * NullPointerException. Returns an empty list, never null, when nothing matches.
	 */
	public List<SRoleright> queryAll(SRoleright sRoleright) throws SQLException{
			PreparedStatement ps = null;
			ResultSet rs = null;
			List<SRoleright> result=new ArrayList();
			List<Object> params = new ArrayList<>();
		try {

			String sql = "select roleno,resourceid,actid,state,orgid "
					+ "from `allincloud_db`.s_roleright where 1=1 ";
			if(sRoleright.getRoleno() != null  ){
					sql+=" AND roleno = ?";
					params.add(sRoleright.getRoleno());
			}
			if(sRoleright.getResourceid() != null  ){
					sql+=" AND resourceid = ?";
					params.add(sRoleright.getResourceid());
			}
			if(sRoleright.getActid() != null  ){
					sql+=" AND actid = ?";
					params.add(sRoleright.getActid());
			}
			if(sRoleright.getState() != null  ){
					sql+=" AND state = ?";
					params.add(sRoleright.getState());
			}
			if(sRoleright.getOrgid() != null  ){
					sql+=" AND orgid = ?";
					params.add(sRoleright.getOrgid());
			}
				ps = conn.prepareStatement(sql);
				// JDBC placeholders are 1-based and params is 0-based, hence i + 1. params was
				// filled in the same order the ? marks were appended, so positions line up.
				for (int i = 0; i < params.size(); i++) {
					ps.setObject(i + 1, params.get(i));
				}
				rs=ps.executeQuery();
				while(rs.next()){
					SRoleright obj = new SRoleright();
					obj.setRoleno(rs.getString("roleno"));
					obj.setResourceid(rs.getString("resourceid"));
					obj.setActid(rs.getString("actid"));
					obj.setState(rs.getBigDecimal("state"));
					obj.setOrgid(rs.getString("orgid"));
					result.add(obj);
				}
		} catch (SQLException e) {
			throw new SQLException("update SRoleright is Wrong!"+e.getMessage()) ;
		} finally {
			this.close(rs, null, ps);
		}
		return result;
	}

	/**
	 * Close the database connection
	 * @param theRs
	 * @param theStmt
	 * @param thePs
	 */
	protected void close(ResultSet theRs, Statement theStmt, PreparedStatement thePs) {

		// Releases only the result set and statements; the Connection in conn stays open for the
		// caller. Null arguments are skipped. A failure while closing is printed and not thrown,
		// so it never replaces the caller's own return value or exception.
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
