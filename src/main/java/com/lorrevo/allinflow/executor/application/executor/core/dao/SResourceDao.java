/*
 * Maps SResource objects to rows of the s_resource table and back through plain JDBC on one
 * Connection given at construction. Each method prepares its own statement, binds values from the
 * object's getters by position, runs it, and closes what it opened in a finally block, leaving the
 * connection itself to the caller. Rows are keyed by resourceid: delete, update and the single-row
 * lookup all match on it, while queryAll builds its filter from whichever fields of a probe object
 * are non-null. Driver errors are rethrown as a new SQLException whose message is a fixed prefix
 * followed by the driver's message.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SResource;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class SResourceDao {
	/**
	 * Shared by every method and never closed, committed or rolled back here, so the caller owns
	 * its lifetime and transaction state.
	 */
	Connection conn = null;

	public SResourceDao(Connection conn) {
		this.conn = conn;
	}

	/**
	 * Binds all eleven columns in the order of the column list, so placeholder n takes the nth
	 * getter; returns the driver's update count for the insert.
	 */
	public int insertSResource(SResource sResource) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn
					.prepareStatement("insert into `allincloud_db`.s_resource ( resourceid,cnname,systempk,url,parentid,tablename,procid,orderid,memo,icon,orgid) values (?,?,?,?,?,?,?,?,?,?,?)");
			ps.setObject(1, sResource.getResourceid());
			ps.setObject(2, sResource.getCnname());
			ps.setObject(3, sResource.getSystempk());
			ps.setObject(4, sResource.getUrl());
			ps.setObject(5, sResource.getParentid());
			ps.setObject(6, sResource.getTablename());
			ps.setObject(7, sResource.getProcid());
			ps.setObject(8, sResource.getOrderid());
			ps.setObject(9, sResource.getMemo());
			ps.setObject(10, sResource.getIcon());
			ps.setObject(11, sResource.getOrgid());
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException("insert SResource is Wrong!" + e.getMessage());
		} finally {
			this.close(rs, null, ps);
		}
	}

	/**
	 * Only resourceid is read from the argument and every other field is ignored; returns the
	 * number of rows removed, 0 when no row has that key.
	 */
	public int deleteByPk(SResource sResource) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn
					.prepareStatement("delete from `allincloud_db`.s_resource where 1=1 AND resourceid = ? ");
			ps.setObject(1, sResource.getResourceid());
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException("delete SResource is Wrong!" + e.getMessage());
		} finally {
			this.close(rs, null, ps);
		}
	}

	/**
	 * The key is bound twice from the same getter, as the new resourceid and as the match
	 * condition, so this method cannot move a row to a different key; every other column is
	 * overwritten from the object.
	 */
	public int updateByPk(SResource sResource) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn
					.prepareStatement("update `allincloud_db`.s_resource set  resourceid = ? , cnname = ? , systempk = ? , url = ? , parentid = ? , tablename = ? , procid = ? , orderid = ? , memo = ? , icon = ? , orgid = ?  where 1=1 AND resourceid = ? ");
			ps.setObject(1, sResource.getResourceid());
			ps.setObject(2, sResource.getCnname());
			ps.setObject(3, sResource.getSystempk());
			ps.setObject(4, sResource.getUrl());
			ps.setObject(5, sResource.getParentid());
			ps.setObject(6, sResource.getTablename());
			ps.setObject(7, sResource.getProcid());
			ps.setObject(8, sResource.getOrderid());
			ps.setObject(9, sResource.getMemo());
			ps.setObject(10, sResource.getIcon());
			ps.setObject(11, sResource.getOrgid());
			// Placeholder 12 belongs to the where clause, not the set list.
			ps.setObject(12, sResource.getResourceid());
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException("update SResource is Wrong!" + e.getMessage());
		} finally {
			this.close(rs, null, ps);
		}
	}


	/**
	 * The argument only carries the key; returns a new object filled from the first matching row,
	 * or null when no row has that resourceid.
	 */
	public SResource queryByPk(SResource sResource) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		SResource result = null;
		try {
			ps = conn
					.prepareStatement("select resourceid,cnname,systempk,url,parentid,tablename,procid,orderid,memo,icon,orgid "
							+ "from `allincloud_db`.s_resource where 1=1 " + " AND resourceid = ? ");
			ps.setObject(1, sResource.getResourceid());
			rs = ps.executeQuery();
			// At most one row is read, so extra rows with the same key would be ignored.
			if (rs.next()) {
				result = new SResource();
				result.setResourceid(rs.getString("resourceid"));
				result.setCnname(rs.getString("cnname"));
				result.setSystempk(rs.getString("systempk"));
				result.setUrl(rs.getString("url"));
				result.setParentid(rs.getString("parentid"));
				result.setTablename(rs.getString("tablename"));
				result.setProcid(rs.getString("procid"));
				result.setOrderid(rs.getString("orderid"));
				result.setMemo(rs.getString("memo"));
				result.setIcon(rs.getString("icon"));
				result.setOrgid(rs.getString("orgid"));
			}
		} catch (SQLException e) {
			throw new SQLException("update SResource is Wrong!" + e.getMessage());
		} finally {
			this.close(rs, null, ps);
		}
		return result;
	}

	/**
	 * Query by example: each non-null probe field adds one equality condition joined by AND, and
	 * null fields leave that column unfiltered, so a probe with every field null returns the whole
	 * table. With parentid P1 and orgid O1 set, the text becomes "... where 1=1 AND parentid = ?
	 * AND orgid = ?" with params [P1, O1]. Returns an empty list, never null, when nothing
	 * matches.
	 */
	public List<SResource> queryAll(SResource sResource) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		List<SResource> result = new ArrayList<SResource>();
		try {
			// The constant 1=1 lets every appended condition start with AND, whichever fields are
			// set.
			String sql = "select resourceid,cnname,systempk,url,parentid,tablename,procid,orderid,memo,icon,orgid "
					+ "from `allincloud_db`.s_resource where 1=1 ";
			// condition values are bound as parameters in the order they are appended
			List<Object> params = new ArrayList<Object>();
		        	if(sResource.getResourceid()!=null){
		        		sql +=" AND resourceid =  ?";
		        		params.add(sResource.getResourceid());
		        	}
		        	if(sResource.getCnname()!=null){
		        		sql +=" AND cnname =  ?";
		        		params.add(sResource.getCnname());
		        	}
		        	if(sResource.getSystempk()!=null){
		        		sql +=" AND systempk =  ?";
		        		params.add(sResource.getSystempk());
		        	}
		        	if(sResource.getUrl()!=null){
		        		sql +=" AND url =  ?";
		        		params.add(sResource.getUrl());
		        	}
		        	if(sResource.getParentid()!=null){
		        		sql +=" AND parentid =  ?";
		        		params.add(sResource.getParentid());
		        	}
		        	if(sResource.getTablename()!=null){
		        		sql +=" AND tablename =  ?";
		        		params.add(sResource.getTablename());
		        	}
		        	if(sResource.getProcid()!=null){
		        		sql +=" AND procid =  ?";
		        		params.add(sResource.getProcid());
		        	}
		        	if(sResource.getOrderid()!=null){
		        		sql +=" AND orderid =  ?";
		        		params.add(sResource.getOrderid());
		        	}
		        	if(sResource.getMemo()!=null){
		        		sql +=" AND memo =  ?";
		        		params.add(sResource.getMemo());
		        	}
		        	if(sResource.getIcon()!=null){
		        		sql +=" AND icon =  ?";
		        		params.add(sResource.getIcon());
		        	}
		        	if(sResource.getOrgid()!=null){
		        		sql +=" AND orgid =  ?";
		        		params.add(sResource.getOrgid());
		        	}
		        // Prepared only once the SQL text is complete; parameters are then bound from
		        // index 1 because JDBC positions start at 1.
		        ps = conn.prepareStatement(sql);
			for (int i = 0; i < params.size(); i++) {
				ps.setObject(i + 1, params.get(i));
			}
			rs = ps.executeQuery();
			while (rs.next()) {
				SResource obj = new SResource();
				obj.setResourceid(rs.getString("resourceid"));
				obj.setCnname(rs.getString("cnname"));
				obj.setSystempk(rs.getString("systempk"));
				obj.setUrl(rs.getString("url"));
				obj.setParentid(rs.getString("parentid"));
				obj.setTablename(rs.getString("tablename"));
				obj.setProcid(rs.getString("procid"));
				obj.setOrderid(rs.getString("orderid"));
				obj.setMemo(rs.getString("memo"));
				obj.setIcon(rs.getString("icon"));
				obj.setOrgid(rs.getString("orgid"));
				result.add(obj);
			}
		} catch (SQLException e) {
			throw new SQLException("update SResource is Wrong!" + e.getMessage());
		} finally {
			this.close(rs, null, ps);
		}
		return result;
	}

	/**
	 * Cleanup shared by every method; any argument may be null, and the methods here always pass
	 * null for the plain Statement.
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
			// A close failure is printed, not thrown, so it does not replace the value or
			// exception the calling method is already returning.
			e.printStackTrace();
		}
	}
}
