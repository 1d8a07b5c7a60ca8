/*
 * Base for task plugins: loading configuration from the database always succeeds without querying,
 * and execute reports failure unless a subclass overrides it.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin;

import java.sql.Connection;
import java.sql.SQLException;

public abstract class FlowTaskPluginBase extends AbstractPlugin {

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify)
            throws SQLException {
        return true;
    }

    @Override
    public boolean execute() {
        return false;
    }
}
