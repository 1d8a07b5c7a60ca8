/*
 * Runs one base-component task of a batch on its own thread. The run method binds a logger to the
 * batch serial number and builds a plugin context from the batch instance, task instance and task
 * configuration. It then marks the task running, calls the plugin, and reports the result to the
 * shared BatchRunProcess. When that process accepts the state update, control moves to the target
 * node the plugin set in the context, or otherwise to the configured successors. Exceptions from
 * the plugin call become error results, so the state update still runs.
 */
package com.lorrevo.allinflow.executor.application.executor.core.batch;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.CpnConfNode;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowConfNode;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowInstMaster;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowInstNode;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.PluginContext;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.PluginExecutor;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.PluginLogService;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.CpnConfMaster;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.ILogger;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.TLogger;
import com.lorrevo.allinflow.executor.application.executor.core.util.pub.Convert;

import java.sql.SQLException;

import org.apache.commons.lang3.StringUtils;

/**
 * 基础组件线程
 */
public class BaseTaskThread extends Thread {
	/**
	 * 批次实例
	 */
	private FlowInstMaster batchInst = null;
	/**
	 * 任务实例
	 */
	private FlowInstNode taskInst = null;
	/**
	 * 任务配置
	 */
	private CpnConfNode taskConf = null;

	private CpnConfMaster confMaster;

	private FlowConfNode flowConfNode = null;

	/**
	 * Stays null until run assigns it, so the logging methods must only be called from run on this
	 * thread.
	 */
	private ILogger logger = null;
	/**
	 * 插件日志对象
	 */
	private PluginLogService taskLogService = null;

	/**
	 * Shared with the batch's other task threads. It supplies data sources and the root context,
	 * and it receives state updates and successor scheduling.
	 */
	public BatchRunProcess batchRunProcess;

	/**
	 * 构造函数，初始化任务信息
	 */
	public BaseTaskThread(FlowInstMaster batchInst, FlowInstNode taskInst, CpnConfNode taskConf,
			CpnConfMaster confMaster, BatchRunProcess batchRunProcess) {
		this.batchInst = batchInst;
		this.taskInst = taskInst;
		this.taskConf = taskConf;
		this.taskLogService = PluginLogService.getInstance();
		this.batchRunProcess = batchRunProcess;

		// Holds only the task id and skip tactic copied from the task configuration.
		this.flowConfNode = new FlowConfNode();
		this.flowConfNode.setTaskId(taskConf.getNodeId());
		this.flowConfNode.setTaskSkipTactic(taskConf.getNodeSkipTactic());

		this.confMaster = confMaster;
	}

	@Override
	public void run() {
		// The logger is created here rather than in the constructor and is keyed by the batch
		// serial number, so entries go to that batch's log.
		logger = TLogger.getLogger(batchInst.getBatchSerialNo());
		doNomalTask();
	}

	/**
	 * 执行普通任务
	 */
	private void doNomalTask() {
		logger.debug("基础组件普通任务:" + taskInst.getTaskName() + "开始运行...");
		PluginContext ctx = newPluginContext();
		ExecutorResult executorResult = callPlugin(ctx);
		// If the update is rejected, no successor is started and the completion message is not
		// logged.
		boolean r = this.batchRunProcess.updateAllState(taskInst.getTaskId(), executorResult);
		if (r) {
			// A non-blank target node id left on the context by the plugin overrides the normal
			// flow, and that node runs next. A blank or null id falls back to the successors
			// derived from taskConf.
			if (StringUtils.isNotBlank(ctx.getTargetNodeId())) {
				batchRunProcess.exeNextBaskTask(taskInst, ctx.getTargetNodeId());
			} else {
				batchRunProcess.continueBaseCpnTask(taskInst, taskConf);
			}
			logger.debug("基础组件普通任务:" + taskInst.getTaskName() + "运行完成");
		}
	}

	/**
	 * 返回插件调用的上下文对象
	 */
	private PluginContext newPluginContext() {
		PluginContext ctx = new PluginContext();
		ctx.setnPluginId(taskConf.getBaseCpnId());
		// The plugin source type string is converted to an int, with 1 passed as the default.
		ctx.setnPluginConfType(Convert.StrToInt(taskConf.getPluginSourceType(), 1));
		ctx.setSzPluginConfId(taskConf.getPluginParaFlag());
		ctx.setSzBatchSn(batchInst.getBatchSerialNo());
		ctx.setSzBatchId(batchInst.getBatchId());
		ctx.setSzTaskId(taskInst.getTaskId());
		ctx.setPreTaskId(taskConf.getPreviousNodeId());
		ctx.setSzTaskName(taskInst.getTaskName());
		ctx.setSzSubsCode(batchInst.getSubsId());
		ctx.setSzSubsDsCode(taskConf.getSubsDsCode());
		ctx.setFlowConfSource(batchRunProcess.getFlowConfSource());
		ctx.setBatBatchSource(batchRunProcess.getBatBatchSource());
		ctx.setPluginType(taskConf.getBaseCpnType());
		ctx.setRootContext(batchRunProcess.getRootContext());
		// When no component master was given, the plugin class stays unset on the context.
		if (confMaster != null) {
			ctx.setPluginClass(confMaster.getCpnClass());
		}
		return ctx;
	}

	/**
	 * 调用插件
	 *
	 * @param ctx 插件调用上下文对象
	 */
	private ExecutorResult callPlugin(PluginContext ctx) {
		ExecutorResult bIsCallSuccess = null;
		try {
			// The task is marked running before the plugin is called. If this update throws
			// SQLException, the plugin is skipped and an error result is returned.
			taskLogService.updateBatchTaskToRunning(ctx.getSzTaskId(), this.taskInst.getBatchSerialNo());
			bIsCallSuccess = PluginExecutor.callPlugin(ctx, batchRunProcess);
		} catch (SQLException e) {
			bIsCallSuccess = ExecutorResult.err(null, e.getMessage());
			logger.error(e.getMessage(), e);
		} catch (InstantiationException e) {
			bIsCallSuccess = ExecutorResult.err(null, e.getMessage());
			logger.error(e.getMessage(), e);
		} catch (IllegalAccessException e) {
			bIsCallSuccess = ExecutorResult.err(null, e.getMessage());
			logger.error(e.getMessage(), e);
		} catch (ClassNotFoundException e) {
			bIsCallSuccess = ExecutorResult.err(null, e.getMessage());
			logger.error(e.getMessage(), e);
		} catch (Exception e) {
			// Any exception not matched above is also turned into an error result carrying its
			// message.
			bIsCallSuccess = ExecutorResult.err(null, e.getMessage());
			logger.error(e.getMessage(), e);
		}
		return bIsCallSuccess;
	}

}
