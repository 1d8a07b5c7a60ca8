package com.lorrevo.allinflow.executor.application.executor.core.dao;

import java.sql.Connection;

/**
 * Rows of paas_template_sql: the database scripts of an application template.
 */
public class PaasTemplateSqlDao {

	Connection conn = null;

	public PaasTemplateSqlDao(Connection conn) {
		this.conn = conn;
	}
}
