/*
 * Reads and deletes the index rows of table models over a JDBC connection that the caller passes
 * in and this class never closes. Rows are picked either by one object id or by every object id
 * the model table lists for an application. Each result row is mapped to a ModelTableIndex, and
 * any failure is rethrown as an unchecked RuntimeException.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelTableIndex;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * 表模型索引 `allinrdm_db`.model_table_index
 */
public class ModelTableIndexDao {

	static final String TABLE = "`allinrdm_db`.model_table_index";

	Connection conn = null;

	public ModelTableIndexDao(Connection conn) {
		this.conn = conn;
	}

	/** 应用全部表模型的索引 */
	public List<ModelTableIndex> queryModelTableInfos(final String appId) {
		// The subquery links indexes to an application through the model table, so rows come back
		// grouped by object and then sorted by index name.
		return query("select * from " + TABLE + " where object_id in (select object_id from " + ModelTableInfoDao.TABLE
				+ " where app_id = ?) order by object_id, index_name", appId);
	}

	public List<ModelTableIndex> queryModelTableInfoByObjectId(final String objectId) {
		return query("select * from " + TABLE + " where object_id = ? order by index_name", objectId);
	}

	public int deleteByAppId(final String appId) {
		// The object ids come from the model table, so this must run before that application's
		// model table rows are deleted; otherwise the subquery finds nothing and the index rows
		// stay.
		try (PreparedStatement ps = conn.prepareStatement("delete from " + TABLE + " where object_id in (select object_id from "
				+ ModelTableInfoDao.TABLE + " where app_id = ?)")) {
			ps.setObject(1, appId);
			return ps.executeUpdate();
		} catch (Exception e) {
			throw new RuntimeException("delete deleteByAppId is wrong", e);
		}
	}

	/**
	 * Binds the single placeholder with id. The ResultSet is closed together with its statement
	 * when the try-with-resources block ends.
	 */
	private List<ModelTableIndex> query(String sql, String id) {
		List<ModelTableIndex> list = new ArrayList<ModelTableIndex>();
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			ps.setObject(1, id);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				list.add(POJOUtils.generatePOJO(rs, ModelTableIndex.class));
			}
		} catch (Exception e) {
			throw new RuntimeException("query ModelTableIndex is wrong", e);
		}
		return list;
	}
}
