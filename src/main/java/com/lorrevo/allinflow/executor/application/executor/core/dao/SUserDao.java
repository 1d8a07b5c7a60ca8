/*
 * Looks up one platform user in allincloud_db.s_user by actorno. It maps the first matching row or
 * returns null, and wraps any failure in a RuntimeException with its cause.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.SUser;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * 平台用户 `allincloud_db`.s_user
 */
public class SUserDao {

	Connection conn = null;

	public SUserDao(Connection conn) {
		this.conn = conn;
	}

	public SUser queryByPk(final SUser sUser) {
		try (PreparedStatement ps = conn.prepareStatement("select * from `allincloud_db`.s_user where actorno = ?")) {
			// setObject passes actorno with whatever Java type its getter returns and leaves the
			// conversion to the driver.
			ps.setObject(1, sUser.getActorno());
			ResultSet rs = ps.executeQuery();
			return rs.next() ? POJOUtils.generatePOJO(rs, SUser.class) : null;
		} catch (Exception e) {
			throw new RuntimeException("query queryByPk is wrong", e);
		}
	}
}
