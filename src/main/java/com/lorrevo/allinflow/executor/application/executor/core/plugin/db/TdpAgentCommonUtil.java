/*
 * Opens MySQL JDBC connections from a parameter map that holds database_ip, database_port,
 * database_username and database_password. Every overload ends in the three-argument String
 * variant. The PaasAppsInfo overloads first resolve the schema name through getAppDatabaseName.
 * Callers receive null instead of an exception when credentials are missing or connecting fails,
 * so each result must be null-checked.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.db;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TdpAgentCommonUtil {

	private static Logger logger = LoggerFactory.getLogger(TdpAgentCommonUtil.class);

	/**
	 * 获取数据库连接
	 * 
	 * @param dbName
	 * @param appsParam
	 * @return
	 */
	public static Connection getNativeConnection(String dbName, Map<String, Object> appsParam) {
		// Passes noDBName false, so dbName becomes the schema part of the URL.
		return getNativeConnection(dbName, appsParam, false);
	}

	public static Connection getNativeConnection(Map<String, Object> databaseConfig, boolean noDBName) {
		// noDBName is true here, so the null dbName is never appended to the URL.
		return getNativeConnection((String) null, databaseConfig, noDBName);
	}

	public static Connection getNativeConnection(String dbName, Map<String, Object> appsParam, boolean noDBName) {
		Connection conn = null;
		try {
			// Host and port fall back to defaults when the keys are absent; the port default is
			// 3306.
			String database_ip = MapUtils.getString(appsParam, "database_ip", "203.0.113.10");
			String database_port = MapUtils.getString(appsParam, "database_port", "3306");
			String database_username = MapUtils.getString(appsParam, "database_username");
			String database_password = MapUtils.getString(appsParam, "database_password");
			// Missing credentials stop the call before any driver is loaded.
			if (database_username == null || database_password == null) {
				logger.error("database_username or database_password is not configured");
				return null;
			}
			// Loading the class registers the MySQL driver with DriverManager before either branch
			// looks it up.
			Class.forName("com.mysql.jdbc.Driver");
			StringBuffer connStr = new StringBuffer("jdbc:mysql://" + database_ip + ":" + database_port + "/");
			if (noDBName) {
				connStr.append("?characterEncoding=UTF8");
				Enumeration<Driver> drivers = DriverManager.getDrivers();
				while (drivers.hasMoreElements()) {
					Driver driver = drivers.nextElement();
					// Connects directly through the registered driver whose class is exactly
					// com.mysql.jdbc.Driver; if none matches, the loop ends and DriverManager
					// below uses the same schema-less URL.
					if (Class.forName(driver.getClass().getName()) == com.mysql.jdbc.Driver.class) {
						// 配置连接属性
						Properties info = new Properties();
						info.put("user", database_username);
						info.put("password", database_password);
						return driver.connect(connStr.toString(), info);
					}
				}
			} else {
				String database_name = dbName;
				connStr.append(database_name);
				connStr.append("?characterEncoding=UTF8");
			}
			logger.info(connStr.toString());
			conn = DriverManager.getConnection(connStr.toString(), database_username, database_password);
		} catch (ClassNotFoundException | SQLException e) {
			// Load and connect errors are only logged, leaving conn null for the caller.
			logger.error(e.getMessage(), e);
		}
		return conn;
	}

	/**
	 * 应用的业务库名: 应用参数 database_name, 未配置时为应用信息的业务库名
	 */
	public static String getAppDatabaseName(PaasAppsInfo appInfo, Map<String, Object> appsParam) {
		// MapUtils falls back to the app's business database name when database_name is missing or
		// null.
		return MapUtils.getString(appsParam, "database_name", appInfo.getBizDbName());
	}

	public static Connection getNativeConnection(PaasAppsInfo appInfo, Map<String, Object> appsParam) {
		return getNativeConnection(appInfo, appsParam, false);
	}

	public static Connection getNativeConnection(PaasAppsInfo appInfo, Map<String, Object> appsParam, boolean noDBName) {
		return getNativeConnection(getAppDatabaseName(appInfo, appsParam), appsParam, noDBName);
	}

}
