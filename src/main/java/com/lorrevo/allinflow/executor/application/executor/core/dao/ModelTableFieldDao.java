/*
 * Reads and cleans up table-model fields for an application. It lists fields with their owning
 * table's code, name and app, finds fields with duplicate codes or missing lengths, and pages
 * fields that carry a data mark flag. It can also delete every field of an application's tables.
 * All reads go through one private query that binds parameters by position and maps every row.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.ModelTableField;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 表模型字段 `allinrdm_db`.model_table_field; 字段带出所属表的代码、名称、应用
 */
public class ModelTableFieldDao extends AbstractPageDao {

	/**
	 * Package-visible so sibling DAOs can build joins; ModelTableInfoDao.TABLE plays the same role
	 * for the table side.
	 */
	static final String TABLE = "`allinrdm_db`.model_table_field";

	/**
	 * Shared prefix; each caller appends a where clause on f or t.
	 */
	private static final String SELECT_WITH_TABLE = "select f.*, t.object_code, t.object_name, t.app_id from " + TABLE
			+ " f join " + ModelTableInfoDao.TABLE + " t on t.object_id = f.object_id";

	public ModelTableFieldDao(Connection conn) {
		super(conn);
	}

	public List<ModelTableField> queryModelTableFieldList(final String objectId) {
		return query(SELECT_WITH_TABLE + " where f.object_id = ? order by f.field_order", Arrays.asList(objectId));
	}

	public List<ModelTableField> queryFieldByAppId(final String appId) {
		return query(SELECT_WITH_TABLE + " where t.app_id = ? order by f.object_id, f.field_order", Arrays.asList(appId));
	}

	/** 同一表模型中代码重复的字段 */
	public List<ModelTableField> queryDuplicateField(final String appId) {
		// The query selects only object_id and field_code for each duplicated pair; e.g. two
		// fields coded AMT in one table produce a single row.
		return query("select f.object_id, f.field_code from " + TABLE + " f join " + ModelTableInfoDao.TABLE
				+ " t on t.object_id = f.object_id where t.app_id = ? group by f.object_id, f.field_code having count(1) > 1",
				Arrays.asList(appId));
	}

	/** 类型需要长度而未给长度的字段 */
	public List<ModelTableField> queryFieldWithoutFieldLength(final String appId) {
		// The type check is case-insensitive; a CHAR field with length 0 or null is reported,
		// while a type outside these four never is.
		return query(SELECT_WITH_TABLE + " where t.app_id = ? and lower(f.field_type) in ('char', 'varchar', 'decimal', 'numeric')"
				+ " and (f.field_length is null or f.field_length <= 0) order by f.object_id, f.field_order", Arrays.asList(appId));
	}

	/** 有数据落标标志的字段, 按子系统、应用、业务库分页; 总条数记到 paramVO.total */
	public List<ModelTableField> queryDataMarkerFieldByPage(final ModelTableField paramVO) {
		final List<Object> param = new ArrayList<Object>();
		String sql = new ProxySQL() {
			{
				SELECT("f.*, t.object_code, t.object_name, a.app_id, a.subs_id, a.biz_db_name");
				FROM(TABLE + " f");
				INNER_JOIN(ModelTableInfoDao.TABLE + " t on t.object_id = f.object_id");
				INNER_JOIN("`allinpaas_db`.paas_apps_info a on a.app_id = t.app_id");
				// Empty-string flags are excluded as well as nulls.
				WHERE("f.data_mark_flag is not null and f.data_mark_flag <> ''");
				// Only non-null filters add a condition, each appending its value to param in
				// placeholder order.
				if (paramVO.getSubsId() != null) {
					WHERE("a.subs_id = ?");
					param.add(paramVO.getSubsId());
				}
				if (paramVO.getAppId() != null) {
					WHERE("a.app_id = ?");
					param.add(paramVO.getAppId());
				}
				if (paramVO.getBizDbName() != null) {
					WHERE("a.biz_db_name = ?");
					param.add(paramVO.getBizDbName());
				}
				ORDER_BY("t.object_code, f.field_order");
			}
		}.toString();
		// Counted with the same param list before the page info is settled and the limit is
		// appended.
		queryTotalRecord(sql, paramVO, param);
		paramVO.checkAndSetPageInfo();
		return query(buildPageSql(paramVO, sql), param);
	}

	public int deleteByAppId(final String appId) {
		// The subquery removes the fields of every table the app owns; the table rows themselves
		// remain.
		try (PreparedStatement ps = conn.prepareStatement("delete from " + TABLE + " where object_id in (select object_id from "
				+ ModelTableInfoDao.TABLE + " where app_id = ?)")) {
			ps.setObject(1, appId);
			return ps.executeUpdate();
		} catch (Exception e) {
			throw new RuntimeException("delete deleteByAppId is wrong", e);
		}
	}

	/**
	 * Wraps any failure in a RuntimeException; an empty match returns an empty list.
	 */
	private List<ModelTableField> query(String sql, List<?> param) {
		List<ModelTableField> list = new ArrayList<ModelTableField>();
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < param.size(); i++) {
				ps.setObject(i + 1, param.get(i));
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				list.add(POJOUtils.generatePOJO(rs, ModelTableField.class));
			}
		} catch (Exception e) {
			throw new RuntimeException("query ModelTableField is wrong", e);
		}
		return list;
	}
}
