/*
 * Spring-managed plugin for BatchRunProcess that also holds a class-level logger. Its
 * configuration read from the database always succeeds without querying.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin;

import com.lorrevo.allinflow.executor.application.executor.core.batch.BaseContext;
import com.lorrevo.allinflow.executor.application.executor.core.batch.BatchRunProcess;
import com.lorrevo.allinflow.executor.application.executor.core.batch.ExecutorResult;

import java.sql.Connection;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 路由组件
 *
 */
@Service
public class FlowRoutePlugin extends AbstractPlugin<BatchRunProcess> {
	public static Logger logger = LoggerFactory.getLogger(FlowRoutePlugin.class);

    @Override
    protected boolean doReadConfigureFromDB(Connection conn,String confIdentify) throws SQLException {
        return true;
    }

/**
 * Returns null. PluginAprExecutor.doExecute maps that to success, which leaves route handling to
 * the target node.
 */
@Override
	public ExecutorResult execute(BaseContext params) {
		return null;
	}
}
