/*
 * Stores role-to-actor assignments in the s_roleuser table of allincloud_db through a JDBC
 * Connection supplied by the caller. A row is identified by the pair roleno and actorno:
 * deleteByPk, updateByPk and queryByPk bind those two fields into their WHERE clause. queryAll
 * instead filters on whichever fields are set. Every method opens its own PreparedStatement and
 * closes it in finally via close. A SQLException is turned into a new one carrying the driver's
 * message, and commit and closing the connection are left to the caller.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SRoleuser;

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
public class SRoleuserDao {
	
	/**
	 * Every method uses this connection, and it is never closed here. A null connection only fails
	 * when the first statement is prepared.
	 */
	Connection conn=null;
	public SRoleuserDao(Connection conn){
		this.conn=conn;
	}

	/**
	 * Binds roleno, actorno, state and orgid by position to match the column list. Returns the
	 * executeUpdate count.
	 */
	public int insertSRoleuser(SRoleuser sRoleuser) throws  SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {

			ps = conn.prepareStatement("insert into `allincloud_db`.s_roleuser ( roleno,actorno,state,orgid) values (?,?,?,?)");
				ps.setObject(1,sRoleuser.getRoleno());
				ps.setObject(2,sRoleuser.getActorno());
				ps.setObject(3,sRoleuser.getState());
				ps.setObject(4,sRoleuser.getOrgid());

			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException("insert SRoleuser is Wrong!"+e.getMessage()) ;
		} finally {
			this.close(rs, null, ps);
		}
	}

	/**
	 * Removes the rows that match both roleno and actorno and returns how many were deleted, 0
	 * when none matched. If either key is null, the SQL comparison with NULL matches no row, so
	 * nothing is deleted.
	 */
	public int deleteByPk(SRoleuser sRoleuser) throws  SQLException{
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			String sql = "delete from `allincloud_db`.s_roleuser where 1=1";
					sql += " AND roleno = ? ";
					sql += " AND actorno = ? ";
			ps = conn.prepareStatement(sql);
					ps.setObject(1,sRoleuser.getRoleno());
					ps.setObject(2,sRoleuser.getActorno());
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException("delete SRoleuser is Wrong!"+e.getMessage()) ;
		} finally {
			this.close(rs, null, ps);
		}

	}

	public int updateByPk(SRoleuser sRoleuser)  throws SQLException{
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {

			// The key is bound twice. Positions 1-4 set the new values and positions 5-6 select
			// the row by the same roleno and actorno. So this call can change state and orgid but
			// cannot move an assignment to another role or actor; that needs a delete followed by
			// an insert.
			ps = conn.prepareStatement("update `allincloud_db`.s_roleuser set  roleno = ? , actorno = ? , state = ? , orgid = ?  where 1=1 AND roleno = ? " +
							" AND actorno = ? ");
				ps.setObject(1,sRoleuser.getRoleno());
				ps.setObject(2,sRoleuser.getActorno());
				ps.setObject(3,sRoleuser.getState());
				ps.setObject(4,sRoleuser.getOrgid());
					ps.setObject(5,sRoleuser.getRoleno());
					ps.setObject(6,sRoleuser.getActorno());

			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException("update SRoleuser is Wrong!"+e.getMessage()) ;
		} finally {
			this.close(rs, null, ps);
		}

	}

	/**
	 * Returns the first matching row as a new SRoleuser, or null when no row has this roleno and
	 * actorno. Only those two fields of the argument are used.
	 */
	public SRoleuser queryByPk(SRoleuser sRoleuser) throws  SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		SRoleuser result=null;
		try {

			ps = conn.prepareStatement("select roleno,actorno,state,orgid "
					+ "from `allincloud_db`.s_roleuser where 1=1  AND roleno = ? " +
							" AND actorno = ? ");
					ps.setObject(1,sRoleuser.getRoleno());
					ps.setObject(2,sRoleuser.getActorno());
					rs=ps.executeQuery();
					if(rs.next()){
						result  = new SRoleuser();
							result.setRoleno(rs.getString("roleno"));
							result.setActorno(rs.getString("actorno"));
							result.setState(rs.getBigDecimal("state"));
							result.setOrgid(rs.getString("orgid"));

					}

		} catch (SQLException e) {
			throw new SQLException("update SRoleuser is Wrong!"+e.getMessage()) ;
		} finally {
			this.close(rs, null, ps);
		}
		return result;

	}

	/**
	 * Each non-null field of the probe adds an AND equality filter. For example, actorno "A7"
	 * alone gives "... where 1=1 AND actorno = ?" with params [A7] and lists every role held by
	 * that actor. An all-null probe returns the whole table, and a null probe throws
	 * NullPointerException. The result is an empty list, never null, when nothing matches.
	 */
	public List<SRoleuser> queryAll(SRoleuser sRoleuser) throws SQLException{
			PreparedStatement ps = null;
			ResultSet rs = null;
			List<SRoleuser> result=new ArrayList();
			List<Object> params = new ArrayList<>();
		try {

			String sql = "select roleno,actorno,state,orgid "
					+ "from `allincloud_db`.s_roleuser where 1=1 ";
			if(sRoleuser.getRoleno() != null  ){
					sql+=" AND roleno = ?";
					params.add(sRoleuser.getRoleno());
			}
			if(sRoleuser.getActorno() != null  ){
					sql+=" AND actorno = ?";
					params.add(sRoleuser.getActorno());
			}
			if(sRoleuser.getState() != null  ){
					sql+=" AND state = ?";
					params.add(sRoleuser.getState());
			}
			if(sRoleuser.getOrgid() != null  ){
					sql+=" AND orgid = ?";
					params.add(sRoleuser.getOrgid());
			}
				ps = conn.prepareStatement(sql);
				// params and the ? marks were appended in the same order, so index i binds to
				// placeholder i + 1.
				for (int i = 0; i < params.size(); i++) {
					ps.setObject(i + 1, params.get(i));
				}
				rs=ps.executeQuery();
				while(rs.next()){
					SRoleuser obj = new SRoleuser();
					obj.setRoleno(rs.getString("roleno"));
					obj.setActorno(rs.getString("actorno"));
					obj.setState(rs.getBigDecimal("state"));
					obj.setOrgid(rs.getString("orgid"));
					result.add(obj);
				}
		} catch (SQLException e) {
			throw new SQLException("update SRoleuser is Wrong!"+e.getMessage()) ;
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

		// Closes only the result set and statements, never conn. Nulls are skipped, and a close
		// failure is printed rather than thrown so it cannot mask the caller's outcome.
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
