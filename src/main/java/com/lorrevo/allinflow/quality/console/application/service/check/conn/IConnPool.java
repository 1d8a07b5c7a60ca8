/*
 * Contract for a pool that hands out and takes back JDBC connections, with a default helper that
 * returns a usable connection in place of one that may be null or closed.
 */
package com.lorrevo.allinflow.quality.console.application.service.check.conn;

import java.sql.Connection;
import java.sql.SQLException;

import org.slf4j.LoggerFactory;

/**
 * 数据库连接池
 */
public interface IConnPool {
    Connection getConnection() throws SQLException;

    void releaseConnection(Connection conn);

    /**
     * 连接为空或已关闭时重新获取连接
     */
    default Connection getConnection(final Connection conn) throws SQLException {
        if (conn == null) {
            return getConnection();
        } else {
            // isClosed may throw SQLException, which propagates. A failed release is only logged,
            // so a fresh connection is still obtained.
            if (conn.isClosed()) {
                try {
                    releaseConnection(conn);
                } catch (Exception e) {
                    LoggerFactory.getLogger(IConnPool.class).error("数据库连接关闭异常 {}", e.getMessage(), e);
                }
                return getConnection();
            }
        }
        return conn;
    }
}
