/*
 * Keeps the executor's connection pools. A built-in default pool borrows connections from the
 * application's Spring DataSource bean. Other pools go in a static concurrent map keyed by data
 * source code: addConnInst registers a pool and getPoolInst fetches it, from any thread.
 */
package com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp;

import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.base.IConnPool;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

/**
 * 执行器的连接池: 默认池为程序自身的数据源(spring.datasource.*), 另可按数据源编号登记其它池
 */
public class TConnPool {

    private static final Map<String, IConnPool> POOLS = new ConcurrentHashMap<>();

    private static final IConnPool DEFAULT_POOL = new IConnPool() {
        public Connection getConnection() throws SQLException {
            // The bean is looked up on every call, so the Spring context must be running before
            // the first connection is asked for.
            return SpringContextUtils.getBean(DataSource.class).getConnection();
        }

        public void releaseConnection(Connection conn) {
            try {
                if (conn != null && !conn.isClosed()) {
                    conn.close();
                }
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }

        public int getConnectionCount() {
            DataSource ds = SpringContextUtils.getBean(DataSource.class);
            // Hikari reports its configured maximum pool size; any other DataSource gives 0.
            return ds instanceof com.zaxxer.hikari.HikariDataSource ? ((com.zaxxer.hikari.HikariDataSource) ds).getMaximumPoolSize() : 0;
        }
    };

    public static IConnPool getDefaultPool() {
        return DEFAULT_POOL;
    }

    /**
     * Returns null for a code that was never registered.
     */
    public static IConnPool getPoolInst(String dsCode) {
        return POOLS.get(dsCode);
    }

    public static void addConnInst(String dsCode, IConnPool pool) {
        // Registering the same code again replaces the earlier pool, which is not closed here.
        POOLS.put(dsCode, pool);
    }
}
