/*
 * Reads and deletes an application's table-model rows over a JDBC connection owned by the caller.
 * Fixed SQL strings and ProxySQL-built statements both pass their text and an ordered list of bind
 * values to one private query helper. That helper binds the values by position and maps each row
 * to a ModelTableInfo. ModelTableIndexDao reuses the TABLE constant in its subqueries, and every
 * failure surfaces as a RuntimeException.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelTableInfo;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * 表模型 `allinrdm_db`.model_table_info
 */
public class ModelTableInfoDao {

	static final String TABLE = "`allinrdm_db`.model_table_info";

	Connection conn = null;

	public ModelTableInfoDao(Connection conn) {
		this.conn = conn;
	}

	public ModelTableInfo queryModelTableInfo(final String objectId) {
		List<ModelTableInfo> list = query("select * from " + TABLE + " where object_id = ?", params(objectId));
		// The query has no ORDER BY, so with several matches the first row the database returns is
		// used; no match gives null.
		return list.isEmpty() ? null : list.get(0);
	}

	/** 应用的表模型, 条件: 应用、对象类型(给出时) */
	public List<ModelTableInfo> queryTableListWithCond(final ModelTableInfo paramVO) {
		// Values are added in the same order as their WHERE placeholders, and the positional
		// binding in query depends on that order.
		final List<Object> param = new ArrayList<Object>();
		String sql = new ProxySQL() {
			{
				SELECT("*");
				FROM(TABLE);
				// app_id is always a condition; a null app id binds NULL, and in SQL app_id = NULL
				// matches no row.
				WHERE("app_id = ?");
				param.add(paramVO.getAppId());
				if (paramVO.getObjectType() != null) {
					WHERE("object_type = ?");
					param.add(paramVO.getObjectType());
				}
				if (paramVO.getFolderId() != null) {
					WHERE("folder_id = ?");
					param.add(paramVO.getFolderId());
				}
				ORDER_BY("order_value, object_code");
			}
		}.toString();
		return query(sql, param);
	}

	public List<ModelTableInfo> queryModelTableInfoList(final String appId) {
		return query("select * from " + TABLE + " where app_id = ? order by order_value, object_code", params(appId));
	}

	/** 应用内重复的表代码 */
	public List<String> queryDuplicateTable(final String appId) {
		List<String> list = new ArrayList<String>();
		// Example: codes A, A and B in one application give [A]. Only the code column is read, so
		// no POJO mapping is done.
		try (PreparedStatement ps = conn.prepareStatement("select object_code from " + TABLE
				+ " where app_id = ? group by object_code having count(1) > 1 order by object_code")) {
			ps.setObject(1, appId);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				list.add(rs.getString(1));
			}
		} catch (Exception e) {
			throw new RuntimeException("query queryDuplicateTable is wrong", e);
		}
		return list;
	}

	/** 应用内没有主键字段的表模型 */
	public List<ModelTableInfo> queryWithoutPkTable(final String appId) {
		// NOT EXISTS keeps a table only if none of its rows in the ModelTableFieldDao table has
		// is_pk 'Y', so a table with no field rows at all is also returned.
		return query("select * from " + TABLE + " t where t.app_id = ? and not exists (select 1 from "
				+ ModelTableFieldDao.TABLE + " f where f.object_id = t.object_id and f.is_pk = 'Y') order by t.object_code", params(appId));
	}

	public int deleteByAppId(final String appId) {
		try (PreparedStatement ps = conn.prepareStatement("delete from " + TABLE + " where app_id = ?")) {
			ps.setObject(1, appId);
			return ps.executeUpdate();
		} catch (Exception e) {
			throw new RuntimeException("delete deleteByAppId is wrong", e);
		}
	}

	/**
	 * Packs the varargs into a mutable list in argument order; with no arguments it returns an
	 * empty list.
	 */
	private static List<Object> params(Object... vals) {
		List<Object> param = new ArrayList<Object>();
		for (Object val : vals) {
			param.add(val);
		}
		return param;
	}

	private List<ModelTableInfo> query(String sql, List<Object> param) {
		List<ModelTableInfo> list = new ArrayList<ModelTableInfo>();
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			// JDBC placeholders are 1-based, hence i + 1.
			for (int i = 0; i < param.size(); i++) {
				ps.setObject(i + 1, param.get(i));
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				list.add(POJOUtils.generatePOJO(rs, ModelTableInfo.class));
			}
		} catch (Exception e) {
			throw new RuntimeException("query ModelTableInfo is wrong", e);
		}
		return list;
	}
}
