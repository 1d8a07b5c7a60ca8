/*
 * Stand-in for the outside DB SDK's MyJdbcUtil: plain JDBC helpers on the connection or statement
 * the caller gives; closing never throws.
 */
package com.lorrevo.sdk.beans.db.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyJdbcUtil {

    private static final Logger logger = LoggerFactory.getLogger(MyJdbcUtil.class);

    public static Statement createStatement(Connection conn) throws SQLException {
        return conn.createStatement();
    }

    public static PreparedStatement createPrepareStatement(Connection conn, String sql) throws SQLException {
        return conn.prepareStatement(sql);
    }

    public static boolean executeSql(Statement st, String sql) throws SQLException {
        return st.execute(sql);
    }

    public static void close(Connection conn) {
        close((AutoCloseable) conn);
    }

    public static void close(ResultSet rs, Statement st, PreparedStatement ps) {
        close((AutoCloseable) rs);
        close((AutoCloseable) st);
        close((AutoCloseable) ps);
    }

    private static void close(AutoCloseable resource) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (Exception e) {
            logger.warn("close failed: {}", e.getMessage());
        }
    }
}
