/*
 * Plugin run by a BatchRunProcess whose only real work is in doReadConfigureFromDB. That method
 * loads the flow instance master row for the context's batch serial number, then that row's
 * extension parameters, and keeps both in protected fields on this instance. execute returns null,
 * and validate and copyConfig accept every input by returning true.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.common;

import com.lorrevo.allinflow.executor.application.executor.core.batch.BaseContext;
import com.lorrevo.allinflow.executor.application.executor.core.batch.BatchRunProcess;
import com.lorrevo.allinflow.executor.application.executor.core.batch.ExecutorResult;
import com.lorrevo.allinflow.executor.application.executor.core.dao.FlowInstMasterDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowInstMaster;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.facade.dto.ValidateRtnDTO;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 手工检查组件
 */
@Service
public class ManualCheckPlugin extends AbstractPlugin<BatchRunProcess> {

	/**
	 * Null until doReadConfigureFromDB runs, and replaced on each later call.
	 */
	protected FlowInstMaster batchInst = null;
	
	protected Map<String, Object> extParam;

	/**
	 * 读取配置参数
	 */
	@Override
	protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {

		String batchSerialNo = context.getSzBatchSn();
		FlowInstMasterDao flowInstMasterDao = new FlowInstMasterDao(conn);
		// The master row is fetched first because getExtParam takes it as its argument.
		batchInst = flowInstMasterDao.queryByBatchSerialNo(batchSerialNo);
		// 读取批次实例的扩展参数
		extParam = flowInstMasterDao.getExtParam(batchInst);
		return true;
	}

	@Override
	public ExecutorResult execute(BaseContext params) {
		return null;
	}

	@Override
	public boolean validate(String batchId, String taskId, ValidateRtnDTO message) {
		return true;
	}

	@Override
	public boolean copyConfig(String batchId, String taskId, String newTaskId) {
		return true;
	}
}
