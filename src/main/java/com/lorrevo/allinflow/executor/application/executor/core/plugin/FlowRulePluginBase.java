/*
 * Base for rule plugins: the configuration read is a no-op that reports success, and execute
 * returns false until a subclass supplies real work.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin;

import java.sql.Connection;
import java.sql.SQLException;

public abstract class FlowRulePluginBase extends AbstractPlugin {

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
