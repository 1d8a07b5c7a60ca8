/*
 * Reads environment parameters over a JDBC connection owned by the caller. Lookups go either by
 * equality on the field name/value pairs that POJOUtils.getPOJOValues reads from a probe object,
 * ordered by group then code, or by one code within one environment. Both paths pass ProxySQL text
 * and bind values to one helper, which maps rows to PaasEnvParam and rethrows failures as
 * RuntimeException.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEnvParam;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * paas_env_param 环境参数
 */
public class PaasEnvParamDao {

	Connection conn = null;

	public PaasEnvParamDao(Connection conn) {
		this.conn = conn;
	}

	/** 条件查询: 非空字段为条件 */
	public List<PaasEnvParam> queryPaasEnvParamList(final PaasEnvParam paramVO) {
		final List param = new ArrayList();
		String sql = new ProxySQL() {
			{
				SELECT("*");
				FROM("paas_env_param");
				for (Object[] val : POJOUtils.getPOJOValues(paramVO)) {
					WHERE(String.format("%s = ?", val[0].toString()));
					param.add(val[1]);
				}
				ORDER_BY("param_group, param_code");
			}
		}.toString();
		return query(sql, param, "queryPaasEnvParamList");
	}

	/** 环境下某一参数 */
	public PaasEnvParam queryByCode(final String paramCode, final String envId) {
		final List param = new ArrayList();
		String sql = new ProxySQL() {
			{
				SELECT("*");
				FROM("paas_env_param");
				WHERE("param_code = ?");
				param.add(paramCode);
				WHERE("env_id = ?");
				param.add(envId);
			}
		}.toString();
		// There is no ORDER BY, so if several rows share the code and env, the one returned is
		// whichever the database yields first; no match gives null.
		List<PaasEnvParam> list = query(sql, param, "queryByCode");
		return list.isEmpty() ? null : list.get(0);
	}

	/** 平台(环境 paas)参数的值, 无则 null */
	public String queryByCodeReturnValue(final String paramCode) {
		// Fixes the env id to the literal 'paas' and returns only the value, or null when no row
		// exists.
		PaasEnvParam envParam = queryByCode(paramCode, "paas");
		return envParam == null ? null : envParam.getParamValue();
	}

	private List<PaasEnvParam> query(String sql, List param, String name) {
		List<PaasEnvParam> list = new ArrayList<PaasEnvParam>();
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < param.size(); i++) {
				ps.setObject(i + 1, param.get(i));
			}
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					list.add(POJOUtils.generatePOJO(rs, PaasEnvParam.class));
				}
			}
		} catch (Exception e) {
			throw new RuntimeException("query " + name + " is wrong", e);
		}
		return list;
	}
}
