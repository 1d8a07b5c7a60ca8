package com.lorrevo.allinflow.executor.application.executor.core.util.db;

/**
 * 执行器 DAO 使用的 SQL 构造器, 即质量校验的 ProxySQL
 */
public class ProxySQL extends com.lorrevo.allinflow.quality.console.application.service.check.conn.ProxySQL {
}
