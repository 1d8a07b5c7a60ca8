/*
 * Runs one approval node on a pool thread. It builds a PluginContext from the node's configuration
 * and instance, the flow instance and the owning AprRunProcess's root context, marks the task
 * running, and invokes the component through PluginAprExecutor. The result goes back to
 * AprRunProcess.updateAllState. When that returns true, this thread itself advances the flow, to
 * the node the plugin named in the context or to the configured next node, so each node's thread
 * submits its successor.
 */
package com.lorrevo.allinflow.executor.application.executor.core.batch;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowConfNode;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowInstMaster;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowInstNode;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.PluginAprExecutor;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.PluginContext;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.PluginLogService;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.CpnConfMaster;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.ILogger;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.TLogger;
import com.lorrevo.allinflow.executor.application.executor.core.util.pub.Convert;

import java.sql.SQLException;

import org.apache.commons.lang3.StringUtils;

/**
 * 审批组件任务线程
 */
public class AprTaskThread extends Thread {

	private FlowInstMaster batchInst = null;
	private FlowInstNode taskInst = null;
	private FlowConfNode taskConf = null;

	private ILogger logger = null;
	// 任务日志服务
	private PluginLogService taskLogService = null;

	/**
	 * Back-reference used for every callback: state updates, advancing the flow, and the shared
	 * root context and flow configuration source.
	 */
	public AprRunProcess aprRunProcess;
	private CpnConfMaster confMaster;

	/**
	 * 创建审批组件任务线程实例
	 *
	 * @param batchInst  流程实例
	 * @param taskInst   任务实例
	 * @param taskConf   任务配置
	 * @param confMaster 组件配置
	 */
	public AprTaskThread(FlowInstMaster batchInst, FlowInstNode taskInst, FlowConfNode taskConf, CpnConfMaster confMaster, AprRunProcess aprRunProcess) {
		this.batchInst = batchInst;
		this.taskInst = taskInst;
		this.taskConf = taskConf;
		this.confMaster = confMaster;
		this.taskLogService = PluginLogService.getInstance();
		this.aprRunProcess = aprRunProcess;
	}

	/**
	 * The logger is the category AprRunProcess.run registered under the serial number before this
	 * thread was submitted, so both write to the same file.
	 */
	@Override
	public void run() {

		// 任务日志
		this.logger = TLogger.getLogger(this.batchInst.getBatchSerialNo());

		doNomalTask();

	}

	/**
	 * 处理普通任务节点
	 */
	private void doNomalTask() {
		// When updateAllState returns false (the flow is hung up, in exception or refused), the
		// thread stops here and no further node is started.
		ExecutorResult executorResult;
		logger.debug("审批组件普通任务:" + taskInst.getTaskName() + "开始运行...");

		// 创建上下文
		PluginContext ctx = newPluginContext();
		// 执行审批组件
		executorResult = this.callPlugin(ctx);
		// 结束当前任务并更新流程实例状态
		boolean r = aprRunProcess.updateAllState(taskInst.getTaskId(), executorResult);
		if (r) {
			// 组件是否要求指定下一个节点直接运行,如果设置了则执行指定的节点
			if (StringUtils.isNotBlank(ctx.getTargetNodeId())) {
				aprRunProcess.exeNextPrdTask(ctx.getTargetNodeId());
			} else {
				// 继续执行下一个任务
				try {
					aprRunProcess.continueAprCpnTask(taskInst, taskConf);
				} catch (SQLException e) {
					// The checked SQLException is rethrown unchecked because run() cannot declare
					// it.
					throw new RuntimeException(e);
				}
			}
			this.logger.debug("审批组件普通任务:" + taskInst.getTaskName() + "运行完成");
		}
	}

	private PluginContext newPluginContext() {
		PluginContext ctx = new PluginContext();
		ctx.setnPluginId(taskConf.getPluginId());
		// The plugin source type string is converted to an int, with 1 passed to Convert.StrToInt
		// as the fallback.
		ctx.setnPluginConfType(Convert.StrToInt(taskConf.getPluginSourceType(), 1));
		ctx.setSzPluginConfId(taskConf.getPluginParaFlag());
		ctx.setSzBatchSn(this.batchInst.getBatchSerialNo());
		ctx.setSzBatchId(this.batchInst.getBatchId());
		ctx.setSzTaskId(taskInst.getTaskId());
		ctx.setPreTaskId(taskConf.getPreviousTaskId());
		ctx.setSzTaskName(taskInst.getTaskName());
		ctx.setSzSubsCode(this.batchInst.getSubsId());
		ctx.setSzSubsDsCode(taskConf.getSubsDsCode());
		ctx.setFlowConfSource(aprRunProcess.getFlowConfSource());
		ctx.setPluginType(taskConf.getPluginType());
		ctx.setFlowConfNode(taskConf);
		ctx.setFlowInstNode(taskInst);
		ctx.setRootContext(aprRunProcess.getRootContext());

		// The plugin class is set only when a component configuration was found for the plugin id;
		// otherwise it stays unset.
		if (this.confMaster != null) {
			ctx.setPluginClass(this.confMaster.getCpnClass());
		}
		return ctx;
	}

	/**
	 * 执行审批组件
	 */
	private ExecutorResult callPlugin(PluginContext ctx) {
		// Every exception, checked or not, becomes ExecutorResult.err with the exception's
		// message, so updateAllState always receives a result.
		ExecutorResult bIsCallSuccess;
		try {
			this.taskLogService.updateBatchTaskToRunning(ctx.getSzTaskId(), this.taskInst.getBatchSerialNo());
			bIsCallSuccess = PluginAprExecutor.callPlugin(ctx, aprRunProcess);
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
			bIsCallSuccess = ExecutorResult.err(null, e.getMessage());
			logger.error(e.getMessage(), e);
		}
		return bIsCallSuccess;
	}
}
