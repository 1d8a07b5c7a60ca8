/*
 * MyBatis SQL builder subclass whose toString renders the statement as usual and also logs it at
 * debug level.
 */
package com.lorrevo.allinflow.quality.console.application.service.check.conn;

import org.apache.ibatis.jdbc.SQL;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 替代org.apache.ibatis.jdbc.SQL
 * 主要为了在debug模式下可以查看到生成的sql
 */
public class ProxySQL extends SQL {
    public static Logger log = LoggerFactory.getLogger(ProxySQL.class);

    @Override
    public String toString() {
        String sql = super.toString();
        // The guard skips logging when debug is off; the rendered SQL is returned either way.
        if (log.isDebugEnabled()) {
            log.debug("SQL generate result \n{}", sql);
        }
        return sql;
    }
}
