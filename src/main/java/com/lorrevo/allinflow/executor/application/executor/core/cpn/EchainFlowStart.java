/*
 * A flow-start plugin with no behaviour of its own: reading configuration succeeds without
 * touching the connection, and execute always returns false.
 */
package com.lorrevo.allinflow.executor.application.executor.core.cpn;

import com.lorrevo.allinflow.executor.application.executor.core.plugin.FlowSubPluginBase;

import java.sql.Connection;
import java.sql.SQLException;

public class EchainFlowStart extends FlowSubPluginBase {
	
	@Override
	protected boolean doReadConfigureFromDB(Connection conn,
			String szConfIdentify) throws SQLException {
		return true;
	}

	public boolean execute() {
		return false;
	}

}
