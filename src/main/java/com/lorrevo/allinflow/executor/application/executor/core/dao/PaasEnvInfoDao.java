/*
 * Fetches one environment row by env_id over a JDBC connection owned by the caller and maps it to
 * a PaasEnvInfo.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasEnvInfo;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * paas_env_info 环境信息
 */
public class PaasEnvInfoDao {

	Connection conn = null;

	public PaasEnvInfoDao(Connection conn) {
		this.conn = conn;
	}

	public PaasEnvInfo queryByPk(final String envId) {
		try (PreparedStatement ps = conn.prepareStatement("SELECT * FROM paas_env_info WHERE env_id = ?")) {
			ps.setString(1, envId);
			try (ResultSet rs = ps.executeQuery()) {
				// Only the first row is read; no match gives null, and any failure becomes a
				// RuntimeException.
				return rs.next() ? POJOUtils.generatePOJO(rs, PaasEnvInfo.class) : null;
			}
		} catch (Exception e) {
			throw new RuntimeException("query queryByPk is wrong", e);
		}
	}
}
