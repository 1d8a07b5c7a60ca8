/*
 * Lists the column data types that an application's business database product offers. It joins
 * pub_dbms_datatype to paas_apps_info on the DBMS code, maps each resulting row to PubDbmsDatatype
 * and returns them all. Failures are rethrown as RuntimeException.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PubDbmsDatatype;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * pub_dbms_datatype 数据库字段类型
 */
public class PubDbmsDatatypeDao {

	Connection conn = null;

	public PubDbmsDatatypeDao(Connection conn) {
		this.conn = conn;
	}

	/** 应用业务库(paas_apps_info.biz_db_dbms)所用数据库的字段类型 */
	public List<PubDbmsDatatype> queryDbmsTypeByAppId(final String appId) {
		List<PubDbmsDatatype> list = new ArrayList<PubDbmsDatatype>();
		// An unknown appId, or an app whose biz_db_dbms matches no dbms_code, gives an empty list.
		// t.* limits the selected columns to the datatype table's own.
		String sql = "SELECT t.* FROM pub_dbms_datatype t JOIN paas_apps_info a ON a.biz_db_dbms = t.dbms_code WHERE a.app_id = ?";
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			ps.setString(1, appId);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					list.add(POJOUtils.generatePOJO(rs, PubDbmsDatatype.class));
				}
			}
		} catch (Exception e) {
			// The cause is kept, so the original SQLException stays visible in the stack trace.
			throw new RuntimeException("query queryDbmsTypeByAppId is wrong", e);
		}
		return list;
	}
}
