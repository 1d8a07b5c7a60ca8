/*
 * Reads locale records from FLOW_CONF_LOCALE into FlowConfLocale objects over a connection the
 * caller owns; a record holds name, type, address, port and login fields. queryWithKeys binds
 * locale_id as a parameter and returns one record or null. queryWithCond appends clause text from
 * the caller and returns all matches. Both release their JDBC resources through close in a finally
 * block.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowConfLocale;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * 基本地域信息 数据操作
 */
public class FlowConfLocaleDao {

	Connection conn = null;
	
	public FlowConfLocaleDao(final Connection conn) {
		this.conn = conn;
	}

	/**
	 * Returns null when no locale matches; if several rows share the id, only the first is read.
	 */
	public FlowConfLocale queryWithKeys(String localeId) throws SQLException {
		FlowConfLocale dc = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = this.conn.prepareStatement("SELECT * FROM FLOW_CONF_LOCALE WHERE locale_id=?");
			ps.setString(1, localeId);
			rs = ps.executeQuery();
			if (rs.next()) {
				dc = new FlowConfLocale();	
				dc.setLocaleId(rs.getString("locale_id"));				
				dc.setLocaleName(rs.getString("locale_name"));				
				dc.setLocaleType(rs.getString("locale_type"));				
				dc.setLocaleIp(rs.getString("locale_ip"));				
				// Read with getString, so the port stays text and is not checked as a number here.
				dc.setLocalePort(rs.getString("locale_port"));				
				dc.setLoginType(rs.getString("login_type"));				
				dc.setLoginUser(rs.getString("login_user"));				
				dc.setLoginPwd(rs.getString("login_pwd"));				
				dc.setRemark(rs.getString("remark"));					
			}
		} catch (SQLException e) {
			throw new SQLException("queryFlowConfLocaleWithKeys is Wrong!"+e.getMessage());
		} finally {
			close(rs, null, ps);
		}
		return dc;
	}

	public List<FlowConfLocale> queryWithCond(String szCondition, String szOrderBy) throws SQLException {
		final List<FlowConfLocale> dcList = new ArrayList<FlowConfLocale>();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			// Uses the same connection field as this.conn; szCondition needs its own WHERE and
			// szOrderBy its own ORDER BY, and empty strings return the whole table.
			ps = conn.prepareStatement("SELECT * FROM FLOW_CONF_LOCALE " + szCondition + " " + szOrderBy);
			rs = ps.executeQuery();
			while (rs.next()) {
				final FlowConfLocale dc = new FlowConfLocale();	
				dc.setLocaleId(rs.getString("locale_id"));				
				dc.setLocaleName(rs.getString("locale_name"));				
				dc.setLocaleType(rs.getString("locale_type"));				
				dc.setLocaleIp(rs.getString("locale_ip"));				
				dc.setLocalePort(rs.getString("locale_port"));				
				dc.setLoginType(rs.getString("login_type"));				
				dc.setLoginUser(rs.getString("login_user"));				
				dc.setLoginPwd(rs.getString("login_pwd"));				
				dc.setRemark(rs.getString("remark"));					
				dcList.add(dc);
			}
		} catch (SQLException e) {
			throw new SQLException("queryFlowConfLocaleWithCond is Wrong!"+e.getMessage());
		} finally {
			close(rs, null, ps);
		}
		return dcList;
	}

	/**
	 * Errors while closing are printed only, so they never replace a query's result or its
	 * exception.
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
