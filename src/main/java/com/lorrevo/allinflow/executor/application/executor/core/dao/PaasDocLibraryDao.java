/*
 * Fetches one document library row by lib_id over a JDBC connection owned by the caller, maps it
 * to a PaasDocLibrary, and returns null when no row matches.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasDocLibrary;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * 文档库 paas_doc_library
 */
public class PaasDocLibraryDao {

	Connection conn = null;

	public PaasDocLibraryDao(Connection conn) {
		this.conn = conn;
	}

	public PaasDocLibrary queryByPk(final String id) {
		List<Object> param = new ArrayList<Object>();
		param.add(id);
		List<PaasDocLibrary> list = query("select * from paas_doc_library where lib_id = ?", param);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * Binds values by 1-based position and rethrows any failure as RuntimeException; the ResultSet
	 * closes along with its statement.
	 */
	private List<PaasDocLibrary> query(String sql, List<Object> param) {
		List<PaasDocLibrary> list = new ArrayList<PaasDocLibrary>();
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < param.size(); i++) {
				ps.setObject(i + 1, param.get(i));
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				list.add(POJOUtils.generatePOJO(rs, PaasDocLibrary.class));
			}
		} catch (Exception e) {
			throw new RuntimeException("query PaasDocLibrary is wrong", e);
		}
		return list;
	}
}
