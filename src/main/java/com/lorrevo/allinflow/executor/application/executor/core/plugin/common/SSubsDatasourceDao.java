package com.lorrevo.allinflow.executor.application.executor.core.plugin.common;

import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of s_subs_datasource (an application's collection data sources) and its metadata
 * collection tasks (paas_task_metascan with their paas_task_info rows).
 */
public class SSubsDatasourceDao {

	Connection conn = null;

	public SSubsDatasourceDao(Connection conn) {
		this.conn = conn;
	}

	/** Deletes the rows of one application and returns their count. */
	public int deleteByAppId(final String appId) {
		final List param = new ArrayList();
		String sql = new ProxySQL() {
		    {
				DELETE_FROM("s_subs_datasource");
				WHERE("app_id = ?");
				param.add(appId);
		    }
		}.toString();
		return executeUpdate(sql, param, "deleteByAppId");
	}

	/** Deletes the metadata collection tasks of one application, both rows of each, and returns the row count. */
	public int deleteMetaTaskByAppId(final String appId) {
		final List param = new ArrayList();
		param.add(appId);
		String sql = "DELETE m, t FROM paas_task_metascan m JOIN paas_task_info t ON t.task_id = m.task_id WHERE t.app_id = ?";
		return executeUpdate(sql, param, "deleteMetaTaskByAppId");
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
