/*
 * Lists and deletes an application's database scripts over a JDBC connection owned by the caller.
 * The list query builds equality conditions with ProxySQL from the field name/value pairs that
 * POJOUtils.getPOJOValues returns, and gives rows back in execute_order. The delete binds the app
 * id through a helper that closes its statement by hand. Failures are rethrown as
 * RuntimeException.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsSql;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of paas_apps_sql: an application's database scripts.
 */
public class PaasAppsSqlDao {

	Connection conn = null;

	public PaasAppsSqlDao(Connection conn) {
		this.conn = conn;
	}

	/** The scripts matching the set fields of paramVO, in their execution order. */
	public List<PaasAppsSql> queryPaasAppsSqlList(final PaasAppsSql paramVO) {
		final List param = new ArrayList();
		String sql = new ProxySQL() {
		    {
				SELECT("*");
				FROM("paas_apps_sql");
				// The first element of each pair goes into the SQL as a column name and the second
				// is bound, in the same order as the placeholders.
				List<Object[]> vals = POJOUtils.getPOJOValues(paramVO);
				for (Object[] val : vals) {
					WHERE(String.format("%s = ?", val[0].toString()));
					param.add(val[1]);
				}
				ORDER_BY("execute_order");
		    }
		}.toString();
		List<PaasAppsSql> list = new ArrayList<PaasAppsSql>();
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < param.size(); i++) {
				ps.setObject(i + 1, param.get(i));
			}
			// The ResultSet has its own try-with-resources, so it closes before the statement
			// does.
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					list.add(POJOUtils.generatePOJO(rs, PaasAppsSql.class));
				}
			}
		} catch (Exception e) {
			throw new RuntimeException("query queryPaasAppsSqlList is wrong", e);
		}
		return list;
	}

	/** Deletes the rows of one application and returns their count. */
	public int deleteByAppId(final String appId) {
		final List param = new ArrayList();
		String sql = new ProxySQL() {
		    {
				DELETE_FROM("paas_apps_sql");
				WHERE("app_id = ?");
				param.add(appId);
		    }
		}.toString();
		return executeUpdate(sql, param, "deleteByAppId");
	}

	/**
	 * Errors from close are ignored so they cannot hide the update count or an exception already
	 * being thrown.
	 */
	private int executeUpdate(String sql, List param, String name) {
		PreparedStatement ps = null;
		try {
			ps = conn.prepareStatement(sql);
			for (int i = 0; i < param.size(); i++) {
				ps.setObject(i + 1, param.get(i));
			}
			return ps.executeUpdate();
		} catch (Exception e) {
			throw new RuntimeException(name + " is wrong", e);
		} finally {
			if (ps != null) {
				try { ps.close(); } catch (Exception ignore) { }
			}
		}
	}
}
