/*
 * Implements IConnPool over a single Druid pool kept in a static field, so all instances share it.
 * The pool is built on the first getConnection from spring.datasource.* properties, and
 * releaseConnection closes each connection, which hands a pooled one back.
 */
package com.lorrevo.allinflow.quality.console.application.service.check.conn.iml;

import com.alibaba.druid.pool.DruidDataSource;
import com.lorrevo.allinflow.quality.console.application.service.check.conn.IConnPool;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.sql.Connection;
import java.sql.SQLException;

import org.springframework.core.env.Environment;

/**
 * 校验用的Druid连接池, 连接程序数据源(spring.datasource.*)所指的库, 全部执行器共用
 */
public class ConnPoolForDruid implements IConnPool {

    private static DruidDataSource dataSource;

    /**
     * Synchronized so concurrent first calls build just one pool; it needs the Spring context to
     * exist already.
     */
    private static synchronized DruidDataSource dataSource() {
        if (dataSource == null) {
            Environment env = SpringContextUtils.getApplicationContext().getEnvironment();
            DruidDataSource ds = new DruidDataSource();
            ds.setDriverClassName(env.getProperty("spring.datasource.driver-class-name"));
            ds.setUrl(env.getProperty("spring.datasource.url"));
            ds.setUsername(env.getProperty("spring.datasource.username"));
            // Only the password has a default; the other properties come back null when absent.
            ds.setPassword(env.getProperty("spring.datasource.password", ""));
            ds.setValidationQuery("select 1");
            dataSource = ds;
        }
        return dataSource;
    }

    @Override
    public Connection getConnection() throws SQLException {
        return dataSource().getConnection();
    }

    @Override
    public void releaseConnection(Connection conn) {
        try {
            conn.close();
        } catch (SQLException e) {
            // Rethrown unchecked; when release runs in a finally block, this replaces any
            // exception already in flight.
            throw new IllegalStateException(e);
        }
    }
}
