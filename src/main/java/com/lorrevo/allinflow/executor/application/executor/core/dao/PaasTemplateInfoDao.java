/*
 * Reads application-template rows from paas_template_info over a JDBC connection passed in at
 * construction. The list query uses the example object as a filter. It builds its SQL with
 * ProxySQL, adds one equality condition per value that POJOUtils.getPOJOValues reports, binds
 * those values in the same order, and maps each row with POJOUtils.generatePOJO. The
 * single-template lookup sets only the template id on a fresh example object and reuses the list
 * query.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasTemplateInfo;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * paas_template_info 应用模板
 */
public class PaasTemplateInfoDao {

	Connection conn = null;

	public PaasTemplateInfoDao(Connection conn) {
		this.conn = conn;
	}

	/** 条件查询: 非空字段为条件 */
	public List<PaasTemplateInfo> queryPaasTemplateInfoList(final PaasTemplateInfo paramVO) {
		// Collected inside the ProxySQL initializer below, so its order is the order in which the
		// placeholders are appended.
		final List param = new ArrayList();
		String sql = new ProxySQL() {
			{
				SELECT("*");
				FROM("paas_template_info");
				// Each entry holds a column name at index 0 and its value at index 1. The
				// condition and the bound value are added in the same pass, so placeholder n
				// always gets param element n-1. With no entries there is no WHERE, and every row
				// is returned.
				for (Object[] val : POJOUtils.getPOJOValues(paramVO)) {
					WHERE(String.format("%s = ?", val[0].toString()));
					param.add(val[1]);
				}
				// A fixed order makes the result repeatable, so queryPaasTemplateInfo's "first"
				// row is the lowest app_template_id among the matches.
				ORDER_BY("app_template_id");
			}
		}.toString();
		List<PaasTemplateInfo> list = new ArrayList<PaasTemplateInfo>();
		// JDBC parameter indexes start at 1, hence i + 1 against the 0-based list.
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < param.size(); i++) {
				ps.setObject(i + 1, param.get(i));
			}
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					list.add(POJOUtils.generatePOJO(rs, PaasTemplateInfo.class));
				}
			}
		} catch (Exception e) {
			// Any SQL or mapping failure is rethrown unchecked with its cause, so callers never
			// get a partial list.
			throw new RuntimeException("query queryPaasTemplateInfoList is wrong", e);
		}
		return list;
	}

	/** 按模板ID查询, 无则 null */
	public PaasTemplateInfo queryPaasTemplateInfo(final String appTemplateId) {
		PaasTemplateInfo paramVO = new PaasTemplateInfo();
		paramVO.setAppTemplateId(appTemplateId);
		// Uses the same filter path as the list query, so a null appTemplateId becomes a condition
		// only if POJOUtils reports it.
		List<PaasTemplateInfo> list = queryPaasTemplateInfoList(paramVO);
		return list.isEmpty() ? null : list.get(0);
	}
}
