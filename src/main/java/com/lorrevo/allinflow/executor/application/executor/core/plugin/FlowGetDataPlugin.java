/*
 * Spring-managed plugin bound to BatchRunProcess through AbstractPlugin. Its database
 * configuration read reports success without using the connection or the identifier, so a run
 * always moves on to execute.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin;

import com.lorrevo.allinflow.executor.application.executor.core.batch.BaseContext;
import com.lorrevo.allinflow.executor.application.executor.core.batch.BatchRunProcess;
import com.lorrevo.allinflow.executor.application.executor.core.batch.ExecutorResult;

import java.sql.Connection;
import java.sql.SQLException;

import org.springframework.stereotype.Service;

/**
 * 获取数据组件
 *
 */
@Service
public class FlowGetDataPlugin extends AbstractPlugin<BatchRunProcess> {

    @Override
    protected boolean doReadConfigureFromDB(Connection conn,
                                            String confIdentify) throws SQLException {
        return true;
    }

@Override
	public ExecutorResult execute(BaseContext params) {
		// Gives no result. PluginAprExecutor.doExecute turns a null result into a success.
		return null;
	}

}
