/*
 * Base for approval plugins: reading configuration from the database always reports success
 * without touching the connection, while execute always reports failure unless a subclass
 * overrides it.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin;

import java.sql.Connection;
import java.sql.SQLException;

public abstract class FlowApprovePluginBase extends AbstractPlugin {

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
