/*
 * Keeps a caller-supplied JDBC connection for the paas_market_appinfo table and defines no query
 * methods of its own.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao;

import java.sql.Connection;

/**
 * 应用市场的应用 paas_market_appinfo
 */
public class PaasMarketAppinfoDao {

	Connection conn = null;

	public PaasMarketAppinfoDao(Connection conn) {
		this.conn = conn;
	}
}
