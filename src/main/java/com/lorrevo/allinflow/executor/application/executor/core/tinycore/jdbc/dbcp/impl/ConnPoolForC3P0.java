/*
 * Builds a Druid connection pool from explicit connection settings and exposes it through
 * IConnPool.
 */
package com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.impl;

import com.alibaba.druid.pool.DruidDataSource;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.base.IConnPool;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * 按数据源信息建立的连接池(插件所用分区数据源)
 */
public class ConnPoolForC3P0 implements IConnPool {

    private final DruidDataSource dataSource = new DruidDataSource();

    public ConnPoolForC3P0(String url, String user, String password, String driverClass,
                           int maxPoolSize, int minPoolSize, int initialPoolSize, int maxIdleTime, int acquireIncrement) {
        dataSource.setUrl(url);
        dataSource.setUsername(user);
        dataSource.setPassword(password);
        dataSource.setDriverClassName(driverClass);
        // maxPoolSize caps active connections, minPoolSize sets the idle connections kept, and
        // initialPoolSize is opened when the pool starts.
        dataSource.setMaxActive(maxPoolSize);
        dataSource.setMinIdle(minPoolSize);
        dataSource.setInitialSize(initialPoolSize);
        // maxIdleTime is in seconds and Druid wants milliseconds, so 1800 becomes 1800000; the
        // long literal keeps large values from overflowing int.
        dataSource.setMinEvictableIdleTimeMillis(maxIdleTime * 1000L);
    }

    public Connection getConnection() throws SQLException {
        // Druid starts the pool lazily on the first request for a connection.
        return dataSource.getConnection();
    }

    public void releaseConnection(Connection conn) {
        try {
            if (conn != null) {
                // Closing a pooled connection hands it back to the pool.
                conn.close();
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getConnectionCount() {
        // Reports the configured maximum, not the number of connections open now.
        return dataSource.getMaxActive();
    }
}
