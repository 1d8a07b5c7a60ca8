/*
 * Base for custom plugins: the database configuration read always succeeds without using the
 * connection, and execute returns false unless a subclass overrides it.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin;

import java.sql.Connection;
import java.sql.SQLException;

public abstract class FlowCustomPluginBase extends AbstractPlugin {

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
