/*
 * Maps SResourceaction objects to rows of the s_resourceaction table through JDBC on one
 * caller-supplied Connection. Rows are identified by the pair resourceid and actid, which delete,
 * update and the single-row lookup all require together. Every method prepares, binds by position,
 * executes and closes its statement in finally, while queryAll builds a filter from the probe's
 * non-null fields. SQL failures surface as a new SQLException with a fixed prefix before the
 * driver's message.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SResourceaction;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class SResourceactionDao {
	/**
	 * Borrowed from the caller; no method here closes it or ends a transaction on it.
	 */
	Connection conn = null;

	public SResourceactionDao(Connection conn) {
		this.conn = conn;
	}

	/**
	 * Binds the six columns in column-list order and returns the driver's update count.
	 */
	public int insertSResourceaction(SResourceaction sResourceaction) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn
					.prepareStatement("insert into `allincloud_db`.s_resourceaction ( resourceid,actid,descr,flag,confirmmsg,orgid) values (?,?,?,?,?,?)");
			ps.setObject(1, sResourceaction.getResourceid());
			ps.setObject(2, sResourceaction.getActid());
			ps.setObject(3, sResourceaction.getDescr());
			ps.setObject(4, sResourceaction.getFlag());
			ps.setObject(5, sResourceaction.getConfirmmsg());
			ps.setObject(6, sResourceaction.getOrgid());
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException("insert SResourceaction is Wrong!" + e.getMessage());
		} finally {
			this.close(rs, null, ps);
		}
	}

	/**
	 * A row is removed only when both resourceid and actid match; with either part unmatched the
	 * count is 0.
	 */
	public int deleteByPk(SResourceaction sResourceaction) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn
					.prepareStatement("delete from `allincloud_db`.s_resourceaction where 1=1 AND resourceid = ?  AND actid = ? ");
			ps.setObject(1, sResourceaction.getResourceid());
			ps.setObject(2, sResourceaction.getActid());
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException("delete SResourceaction is Wrong!" + e.getMessage());
		} finally {
			this.close(rs, null, ps);
		}
	}

	/**
	 * Both key parts appear twice, once in the set list and once in the where clause, each time
	 * from the same getter, so the pair identifying the row stays unchanged while descr, flag,
	 * confirmmsg and orgid are rewritten.
	 */
	public int updateByPk(SResourceaction sResourceaction) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn
					.prepareStatement("update `allincloud_db`.s_resourceaction set  resourceid = ? , actid = ? , descr = ? , flag = ? , confirmmsg = ? , orgid = ?  where 1=1 AND resourceid = ?  AND actid = ? ");
			ps.setObject(1, sResourceaction.getResourceid());
			ps.setObject(2, sResourceaction.getActid());
			ps.setObject(3, sResourceaction.getDescr());
			ps.setObject(4, sResourceaction.getFlag());
			ps.setObject(5, sResourceaction.getConfirmmsg());
			ps.setObject(6, sResourceaction.getOrgid());
			// Placeholders 7 and 8 are the where clause's key pair, bound in the same order as the
			// SQL text.
			ps.setObject(7, sResourceaction.getResourceid());
			ps.setObject(8, sResourceaction.getActid());
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new SQLException("update SResourceaction is Wrong!" + e.getMessage());
		} finally {
			this.close(rs, null, ps);
		}
	}


	/**
	 * Needs both key parts on the argument; returns a new object built from the first matching
	 * row, or null when no row matches the pair.
	 */
	public SResourceaction queryByPk(SResourceaction sResourceaction) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		SResourceaction result = null;
		try {
			ps = conn
					.prepareStatement("select resourceid,actid,descr,flag,confirmmsg,orgid "
							+ "from `allincloud_db`.s_resourceaction where 1=1 " + " AND resourceid = ?  AND actid = ? ");
			ps.setObject(1, sResourceaction.getResourceid());
			ps.setObject(2, sResourceaction.getActid());
			rs = ps.executeQuery();
			if (rs.next()) {
				result = new SResourceaction();
				result.setResourceid(rs.getString("resourceid"));
				result.setActid(rs.getString("actid"));
				result.setDescr(rs.getString("descr"));
				result.setFlag(rs.getString("flag"));
				result.setConfirmmsg(rs.getString("confirmmsg"));
				result.setOrgid(rs.getString("orgid"));
			}
		} catch (SQLException e) {
			throw new SQLException("update SResourceaction is Wrong!" + e.getMessage());
		} finally {
			this.close(rs, null, ps);
		}
		return result;
	}

	/**
	 * Each non-null probe field adds an AND equality condition in field order, so the parameter
	 * list lines up with the placeholders. Setting only resourceid R1 lists every action of that
	 * resource: "... where 1=1 AND resourceid = ?" with params [R1]. An all-null probe returns
	 * every row; no match gives an empty list.
	 */
	public List<SResourceaction> queryAll(SResourceaction sResourceaction) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		List<SResourceaction> result = new ArrayList<SResourceaction>();
		try {
			String sql = "select resourceid,actid,descr,flag,confirmmsg,orgid "
					+ "from `allincloud_db`.s_resourceaction where 1=1 ";
			// condition values are bound as parameters in the order they are appended
			List<Object> params = new ArrayList<Object>();
		        	if(sResourceaction.getResourceid()!=null){
		        		sql +=" AND resourceid =  ?";
		        		params.add(sResourceaction.getResourceid());
		        	}
		        	if(sResourceaction.getActid()!=null){
		        		sql +=" AND actid =  ?";
		        		params.add(sResourceaction.getActid());
		        	}
		        	if(sResourceaction.getDescr()!=null){
		        		sql +=" AND descr =  ?";
		        		params.add(sResourceaction.getDescr());
		        	}
		        	if(sResourceaction.getFlag()!=null){
		        		sql +=" AND flag =  ?";
		        		params.add(sResourceaction.getFlag());
		        	}
		        	if(sResourceaction.getConfirmmsg()!=null){
		        		sql +=" AND confirmmsg =  ?";
		        		params.add(sResourceaction.getConfirmmsg());
		        	}
		        	if(sResourceaction.getOrgid()!=null){
		        		sql +=" AND orgid =  ?";
		        		params.add(sResourceaction.getOrgid());
		        	}
		        // Parameters are bound only after the SQL text is complete, at JDBC positions
		        // starting from 1.
		        ps = conn.prepareStatement(sql);
			for (int i = 0; i < params.size(); i++) {
				ps.setObject(i + 1, params.get(i));
			}
			rs = ps.executeQuery();
			while (rs.next()) {
				SResourceaction obj = new SResourceaction();
				obj.setResourceid(rs.getString("resourceid"));
				obj.setActid(rs.getString("actid"));
				obj.setDescr(rs.getString("descr"));
				obj.setFlag(rs.getString("flag"));
				obj.setConfirmmsg(rs.getString("confirmmsg"));
				obj.setOrgid(rs.getString("orgid"));
				result.add(obj);
			}
		} catch (SQLException e) {
			throw new SQLException("update SResourceaction is Wrong!" + e.getMessage());
		} finally {
			this.close(rs, null, ps);
		}
		return result;
	}

	/**
	 * Any argument may be null; every caller passes null for the plain Statement.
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
			// Printing instead of throwing keeps a cleanup error from masking the method's own
			// return value or exception.
			e.printStackTrace();
		}
	}
}
