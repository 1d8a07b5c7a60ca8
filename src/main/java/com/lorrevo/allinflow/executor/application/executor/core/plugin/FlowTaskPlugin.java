/*
 * Spring-managed plugin for BatchRunProcess. Its database configuration step reports success
 * without reading any data.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin;

import com.lorrevo.allinflow.executor.application.executor.core.batch.BaseContext;
import com.lorrevo.allinflow.executor.application.executor.core.batch.BatchRunProcess;
import com.lorrevo.allinflow.executor.application.executor.core.batch.ExecutorResult;

import java.sql.Connection;
import java.sql.SQLException;

import org.springframework.stereotype.Service;

/**
 * 执行任务组件
 *
 */
@Service
public class FlowTaskPlugin extends AbstractPlugin<BatchRunProcess> {

    @Override
    protected boolean doReadConfigureFromDB(Connection conn,String confIdentify) throws SQLException {
        return true;
    }

@Override
	public ExecutorResult execute(BaseContext params) {
		// Returns null, and the executor converts that into a successful result.
		return null;
	}
}
