/*
 * Queries, updates and deletes application parameters over a JDBC connection owned by the caller.
 * Queries and updates are built with ProxySQL from the field name/value pairs that
 * POJOUtils.getPOJOValues reads from a parameter object, so the fields set on that object decide
 * the conditions or the assignments. Bind values are collected in placeholder order. The lookup by
 * code and the code-to-value map both delegate to the list query, and all failures are rethrown as
 * RuntimeException.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsParam;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * paas_apps_param 应用参数
 */
public class PaasAppsParamDao {

	Connection conn = null;

	public PaasAppsParamDao(Connection conn) {
		this.conn = conn;
	}

	/** 条件查询: 非空字段为条件 */
	public List<PaasAppsParam> queryPaasAppsParamList(final PaasAppsParam paramVO) {
		final List param = new ArrayList();
		String sql = new ProxySQL() {
			{
				SELECT("*");
				FROM("paas_apps_param");
				// Each pair becomes an equality condition: the first element is written into the
				// SQL as a column name and the second is bound. With no pairs, no condition is
				// added.
				for (Object[] val : POJOUtils.getPOJOValues(paramVO)) {
					WHERE(String.format("%s = ?", val[0].toString()));
					param.add(val[1]);
				}
				ORDER_BY("param_code");
			}
		}.toString();
		List<PaasAppsParam> list = new ArrayList<PaasAppsParam>();
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < param.size(); i++) {
				ps.setObject(i + 1, param.get(i));
			}
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					list.add(POJOUtils.generatePOJO(rs, PaasAppsParam.class));
				}
			}
		} catch (Exception e) {
			throw new RuntimeException("query queryPaasAppsParamList is wrong", e);
		}
		return list;
	}

	/** 应用的某一参数, 无则 null */
	public PaasAppsParam queryPaasAppsParamByCode(final String appId, final String paramCode) {
		PaasAppsParam paramVO = new PaasAppsParam();
		paramVO.setAppId(appId);
		paramVO.setParamCode(paramCode);
		// Only the app id and parameter code are set on the probe object, so they form the
		// conditions; with several rows, the first in param_code order is returned.
		List<PaasAppsParam> list = queryPaasAppsParamList(paramVO);
		return list.isEmpty() ? null : list.get(0);
	}

	/** 应用参数: 参数代码 -> 参数值 */
	public Map<String, Object> queryAppParamMap(final String appId, final String envId) {
		PaasAppsParam paramVO = new PaasAppsParam();
		paramVO.setAppId(appId);
		Map<String, Object> map = new HashMap<String, Object>();
		// Rows arrive in param_code order; if two rows share a code, HashMap.put keeps the value
		// of the later one.
		for (PaasAppsParam p : queryPaasAppsParamList(paramVO)) {
			map.put(p.getParamCode(), p.getParamValue());
		}
		return map;
	}

	/** 按主键(app_id, param_code)更新非空字段 */
	public int updateByPk(final PaasAppsParam paasAppsParam) {
		final List param = new ArrayList();
		String sql = new ProxySQL() {
			{
				UPDATE("paas_apps_param");
				for (Object[] val : POJOUtils.getPOJOValues(paasAppsParam)) {
					// The key columns are kept out of SET and moved to the WHERE clause below, so
					// the bind order is the SET values first, then app_id, then param_code.
					if (!"app_id".equals(val[0]) && !"param_code".equals(val[0])) {
						SET(String.format("%s = ?", val[0].toString()));
						param.add(val[1]);
					}
				}
				WHERE("app_id = ?");
				param.add(paasAppsParam.getAppId());
				WHERE("param_code = ?");
				param.add(paasAppsParam.getParamCode());
			}
		}.toString();
		return execute(sql, param, "updateByPk");
	}

	public int deleteByAppId(final String appId) {
		List param = new ArrayList();
		param.add(appId);
		return execute("DELETE FROM paas_apps_param WHERE app_id = ?", param, "deleteByAppId");
	}

	private int execute(String sql, List param, String name) {
		// Shared by the update and the delete; returns the affected row count from executeUpdate.
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < param.size(); i++) {
				ps.setObject(i + 1, param.get(i));
			}
			return ps.executeUpdate();
		} catch (Exception e) {
			throw new RuntimeException("execute " + name + " is wrong", e);
		}
	}
}
