/*
 * Extends the quality console's pool interface with a connection count, such as a configured
 * maximum size.
 */
package com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.base;

/**
 * 执行器的数据库连接池, 即质量校验用的连接池接口加上连接数
 */
public interface IConnPool extends com.lorrevo.allinflow.quality.console.application.service.check.conn.IConnPool {

    int getConnectionCount();
}
