/*
 * Reads a single model folder by id and deletes every folder of an application; both wrap any
 * failure in an unchecked exception.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelFolderInfo;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * 表模型目录 `allinrdm_db`.model_folder_info
 */
public class ModelFolderInfoDao {

	Connection conn = null;

	public ModelFolderInfoDao(Connection conn) {
		this.conn = conn;
	}

	public ModelFolderInfo queryByPk(final String folderId) {
		try (PreparedStatement ps = conn.prepareStatement("select * from `allinrdm_db`.model_folder_info where folder_id = ?")) {
			ps.setObject(1, folderId);
			ResultSet rs = ps.executeQuery();
			// Null when no folder has this id.
			return rs.next() ? POJOUtils.generatePOJO(rs, ModelFolderInfo.class) : null;
		} catch (Exception e) {
			throw new RuntimeException("query queryByPk is wrong", e);
		}
	}

	public int deleteByAppId(final String appId) {
		// Deletes only folder rows, keyed by app_id.
		try (PreparedStatement ps = conn.prepareStatement("delete from `allinrdm_db`.model_folder_info where app_id = ?")) {
			ps.setObject(1, appId);
			// Returns the number of rows removed, which is zero when the application has no
			// folders.
			return ps.executeUpdate();
		} catch (Exception e) {
			throw new RuntimeException("delete deleteByAppId is wrong", e);
		}
	}
}
