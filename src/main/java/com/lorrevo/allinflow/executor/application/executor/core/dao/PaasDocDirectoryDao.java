/*
 * Looks up document directories over a JDBC connection owned by the caller. Lookups go either by
 * the dir_id key or by equality on the field name/value pairs that POJOUtils.getPOJOValues reads
 * from a probe object, ordered by dir_order. Both paths pass SQL and bind values to one helper,
 * which maps each row to a PaasDocDirectory and rethrows failures as RuntimeException.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasDocDirectory;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * 文档目录 paas_doc_directory
 */
public class PaasDocDirectoryDao {

	Connection conn = null;

	public PaasDocDirectoryDao(Connection conn) {
		this.conn = conn;
	}

	public PaasDocDirectory queryByPk(final String id) {
		List<Object> param = new ArrayList<Object>();
		param.add(id);
		List<PaasDocDirectory> list = query("select * from paas_doc_directory where dir_id = ?", param);
		// Returns the first matching row, or null when none matches.
		return list.isEmpty() ? null : list.get(0);
	}

	/** 按对象中非空字段相等查询 */
	public List<PaasDocDirectory> queryList(final PaasDocDirectory paramVO) {
		final List<Object> param = new ArrayList<Object>();
		String sql = new ProxySQL() {
			{
				SELECT("*");
				FROM("paas_doc_directory");
				for (Object[] val : POJOUtils.getPOJOValues(paramVO)) {
					WHERE(String.format("%s = ?", val[0].toString()));
					param.add(val[1]);
				}
				ORDER_BY("dir_order");
			}
		}.toString();
		return query(sql, param);
	}

	/**
	 * Placeholders are bound by 1-based position from param, and the ResultSet is closed along
	 * with its statement.
	 */
	private List<PaasDocDirectory> query(String sql, List<Object> param) {
		List<PaasDocDirectory> list = new ArrayList<PaasDocDirectory>();
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < param.size(); i++) {
				ps.setObject(i + 1, param.get(i));
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				list.add(POJOUtils.generatePOJO(rs, PaasDocDirectory.class));
			}
		} catch (Exception e) {
			throw new RuntimeException("query PaasDocDirectory is wrong", e);
		}
		return list;
	}
}
