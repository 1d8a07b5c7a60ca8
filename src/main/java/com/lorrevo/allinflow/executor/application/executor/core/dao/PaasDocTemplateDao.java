/*
 * Looks up document templates over a JDBC connection owned by the caller. Lookups go either by the
 * doc_tid key or by equality on the field name/value pairs that POJOUtils.getPOJOValues reads from
 * a probe object, ordered by doc_order. Both paths pass SQL and ordered bind values to one helper,
 * which maps rows to PaasDocTemplate and rethrows failures as RuntimeException.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasDocTemplate;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * 文档模板 paas_doc_template
 */
public class PaasDocTemplateDao {

	Connection conn = null;

	public PaasDocTemplateDao(Connection conn) {
		this.conn = conn;
	}

	public PaasDocTemplate queryByPk(final String id) {
		List<Object> param = new ArrayList<Object>();
		param.add(id);
		List<PaasDocTemplate> list = query("select * from paas_doc_template where doc_tid = ?", param);
		// Returns the first matching row, or null when there is none.
		return list.isEmpty() ? null : list.get(0);
	}

	/** 按对象中非空字段相等查询 */
	public List<PaasDocTemplate> queryList(final PaasDocTemplate paramVO) {
		final List<Object> param = new ArrayList<Object>();
		String sql = new ProxySQL() {
			{
				SELECT("*");
				FROM("paas_doc_template");
				// Each pair's first element is written into the SQL as a column name and its
				// second is bound; with no pairs, no condition is added.
				for (Object[] val : POJOUtils.getPOJOValues(paramVO)) {
					WHERE(String.format("%s = ?", val[0].toString()));
					param.add(val[1]);
				}
				ORDER_BY("doc_order");
			}
		}.toString();
		return query(sql, param);
	}

	private List<PaasDocTemplate> query(String sql, List<Object> param) {
		List<PaasDocTemplate> list = new ArrayList<PaasDocTemplate>();
		// Binds by 1-based position; the ResultSet closes with the statement.
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < param.size(); i++) {
				ps.setObject(i + 1, param.get(i));
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				list.add(POJOUtils.generatePOJO(rs, PaasDocTemplate.class));
			}
		} catch (Exception e) {
			throw new RuntimeException("query PaasDocTemplate is wrong", e);
		}
		return list;
	}
}
