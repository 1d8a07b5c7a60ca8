package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of paas_apps_action (an application's operations) and paas_apps_du (its deployment units).
 */
public class PaasAppsActionDao {

	Connection conn = null;

	public PaasAppsActionDao(Connection conn) {
		this.conn = conn;
	}

	/** Deletes the rows of one application and returns their count. */
	public int deleteByAppId(final String appId) {
		final List param = new ArrayList();
		String sql = new ProxySQL() {
		    {
				DELETE_FROM("paas_apps_action");
				WHERE("app_id = ?");
				param.add(appId);
		    }
		}.toString();
		return executeUpdate(sql, param, "deleteByAppId");
	}

	/** Deletes the deployment units of one application and returns their count. */
	public int deleteDuByAppId(final String appId) {
		final List param = new ArrayList();
		String sql = new ProxySQL() {
		    {
				DELETE_FROM("paas_apps_du");
				WHERE("app_id = ?");
				param.add(appId);
		    }
		}.toString();
		return executeUpdate(sql, param, "deleteDuByAppId");
	}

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
