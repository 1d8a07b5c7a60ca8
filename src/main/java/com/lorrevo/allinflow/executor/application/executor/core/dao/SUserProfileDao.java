/*
 * Reads a user's profile row from allincloud_db.s_user_profile by actorno. queryByPk wraps the id
 * in a one-element parameter list and hands it to a private helper. The helper binds parameters in
 * list order, maps every row to SUserProfile and turns failures into RuntimeException. queryByPk
 * then keeps the first row.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SUserProfile;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户的个人设置(git 账号) `allincloud_db`.s_user_profile
 */
public class SUserProfileDao {

	Connection conn = null;

	public SUserProfileDao(Connection conn) {
		this.conn = conn;
	}

	public SUserProfile queryByPk(final String id) {
		List<Object> param = new ArrayList<Object>();
		param.add(id);
		List<SUserProfile> list = query("select * from `allincloud_db`.s_user_profile where actorno = ?", param);
		// Null when nothing matches. The SQL has no ORDER BY, so if several rows share an actorno,
		// which one comes first is up to the database.
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * Parameters are bound 1-based in list order, so the list must follow the placeholders of sql
	 * one for one.
	 */
	private List<SUserProfile> query(String sql, List<Object> param) {
		List<SUserProfile> list = new ArrayList<SUserProfile>();
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < param.size(); i++) {
				ps.setObject(i + 1, param.get(i));
			}
			// Closed together with the statement when the try block ends.
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				list.add(POJOUtils.generatePOJO(rs, SUserProfile.class));
			}
		} catch (Exception e) {
			throw new RuntimeException("query SUserProfile is wrong", e);
		}
		return list;
	}
}
