/*
 * Looks up one stage configuration row in flow_conf_stage by stage id together with batch id,
 * returning null when none matches.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatBatchStageConfig;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 批次阶段配置(旧名): 表即 flow_conf_stage
 */
public class BatBatchStageConfigDao {

	Connection conn = null;

	public BatBatchStageConfigDao(Connection conn) {
		this.conn = conn;
	}

	public BatBatchStageConfig queryWithKeys(String stageId, String batchId) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement("SELECT * FROM flow_conf_stage WHERE stage_id=? and batch_id=?")) {
			ps.setString(1, stageId);
			ps.setString(2, batchId);
			try (ResultSet rs = ps.executeQuery()) {
				// Only the first row is mapped; the statement and the result set are both closed
				// by try-with-resources.
				return rs.next() ? POJOUtils.generatePOJO(rs, BatBatchStageConfig.class) : null;
			}
		}
	}
}
