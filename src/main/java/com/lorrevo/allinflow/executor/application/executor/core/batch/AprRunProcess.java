/*
 * Drives one approval flow instance from its pending node to its end node. run() takes a pooled
 * JDBC connection and loads the flow configuration and instance. It opens a file logger named
 * after the serial number, finds the pending node and its configuration, and hands that node to an
 * AprTaskThread on a shared named thread pool. The task thread reports back through updateAllState
 * and then calls continueAprCpnTask or exeNextPrdTask, which insert the next node's instance row
 * and submit it the same way, until a node whose plugin id is "end" closes the batch. All task
 * threads of one run share the variable pool and RootContext, and the connection field is
 * refetched whenever it is found closed, because every step releases it in its finally block.
 */
package com.lorrevo.allinflow.executor.application.executor.core.batch;

import com.lorrevo.allinflow.console.types.BatchRunStateEnum;
import com.lorrevo.allinflow.cpn.types.TaskStateEnum;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfSourceDTO;
import com.lorrevo.allinflow.executor.application.executor.core.dao.CpnConfMasterDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.FlowConfNodeDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.FlowInstMasterDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.FlowInstNodeDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowConfMaster;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowConfNode;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowInstMaster;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowInstNode;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.CpnConfMaster;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.TConnPool;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.ILogger;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.LoggerFactory;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.TLogger;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.thread.TThreadPools;
import com.lorrevo.allinflow.executor.application.executor.core.util.date.CurrentDateUtil;
import com.lorrevo.allinflow.executor.types.ExecutorInstInfo;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import org.apache.commons.lang3.StringUtils;

/**
 * 审批组件流程处理
 *
 */
public class AprRunProcess extends Thread {

	// 审批组件线程池名称
	private final static String THREAD_POOL_NAME = "allinflow-exeutor";
	// 流程结束标识
	private final static String END = "end";
	/**
	 * 根上下文
	 */
	private RootContext rootContext;

	// 流程编号
	private String batchId = "";
	// 流水号
	private String batchSerialNo = "";
	// 当前运行的流程节点
	private FlowConfNode curRunFlowConfNode = null;
	// 数据连接
	private Connection conn = null;
	// 日志输出
	private ILogger logger = null;
	// 线程池
	private ExecutorService threadPool = null;
	// 前端传递过来的流程配置数据源
	private FlowConfSourceDTO flowConfSource;

	/**
	 * Static, so the lock is shared by every AprRunProcess: task submissions from all flows in
	 * this JVM are serialized, and each active-count log line stays next to its own submission.
	 */
	private final static Object taskThreadAmountLock = new Object();
	// 流程配置
	private FlowConfMaster batchConfig = null;
	// 流程实例
	private FlowInstMaster batchInst = null;

	// 变量池
	private final ConcurrentHashMap<String, Object> variablePool;


	/**
	 * batchSerialNo stays empty here, so run() selects the flow instance by batch id instead of by
	 * serial number.
	 */
	public AprRunProcess(FlowConfMaster batchConfig) {
		this.batchConfig = batchConfig;
		this.variablePool = new ConcurrentHashMap<>();
		this.rootContext = new RootContext();

	}


	/**
	 * With a serial number, run() loads exactly that flow instance rather than one looked up by
	 * batch id.
	 */
	public AprRunProcess(String batchSerialNo, FlowConfMaster batchConfig) {

		this.batchSerialNo = batchSerialNo;
		this.batchConfig = batchConfig;
		this.variablePool = new ConcurrentHashMap<>();
		this.rootContext = new RootContext();
	}

	public void setVariable(String key, Object value) {
		variablePool.put(key, value);
	}

	public Object getVariable(String key) {
		return variablePool.get(key);
	}

	/**
	 * Returns the live map, so writes through it reach the same pool that run() places in the
	 * RootContext for all task threads.
	 */
	public Map<String, Object> getVariablePool() {
		return variablePool;
	}

	public void clearPool() {
		variablePool.clear();
	}

	/**
	 * Handles only the first node; every later node is started from the task thread through
	 * continueAprCpnTask or exeNextPrdTask.
	 */
	@Override
	public void run() {

		FlowInstMasterDao batchInstDao = null;

		try {

			// The connection is fetched before anything else, and the finally block releases it on
			// every path.
			this.conn = TConnPool.getDefaultPool().getConnection();
			batchInstDao = new FlowInstMasterDao(this.conn);

			// 线程初始化
			this.initializing();

			// When a configuration was supplied, batchId is copied from it, so the instance lookup
			// and the log messages below use that id.
			if(null == batchConfig) {
				this.batchConfig = BatchDataUtil.getFlowConfMaster(conn, this.batchId);
			} else {
				this.batchId = batchConfig.getBatchId();
			}

			// A non-blank serial number selects one specific instance; otherwise the instance is
			// found by batch id alone.
			if (StringUtils.isNotBlank(this.batchSerialNo)) {
				this.batchInst = BatchDataUtil.getFlowInstMasterByBatchSerialNo(this.conn, this.batchSerialNo);
			} else {
				this.batchInst = BatchDataUtil.getFlowInstMaster(this.conn, this.batchId);
			}

			if (this.batchInst == null) {
				throw new SQLException("未读取到流程实例:" + this.batchId);
			}

			// The log file is named after the serial number, for example
			// BATCH_LOG_PATH/<serialNo>.log, so each run writes to its own file.
			String fullLogFileName = ExecutorInstInfo.BATCH_LOG_PATH + File.separator
					+ this.batchInst.getBatchSerialNo() + ".log";

			System.err.println(fullLogFileName);

			// Registered under the serial number, so AprTaskThread.run gets this same file logger
			// through TLogger.getLogger(batchSerialNo).
			ILogger fileLogger = LoggerFactory.makeTxtFileLogger(fullLogFileName, true);
			fileLogger.setName(batchInst.getBatchSerialNo());
			// 注册日志
			TLogger.registerCategoryLogger(batchInst.getBatchSerialNo(), fileLogger);

			logger = TLogger.getLogger(batchInst.getBatchSerialNo());
			logger.info("[" + this.batchId + "]流程开始...");

			threadPool = TThreadPools.getThreadPool(THREAD_POOL_NAME);

			// The start time is set only on the in-memory instance, which is the object later
			// passed to updateBatchToEnd.
			batchInst.setStartTime(CurrentDateUtil.getTodayDateEx2());


			FlowConfNodeDao taskConfigDao = new FlowConfNodeDao(conn);
			FlowInstNodeDao instTaskDao = new FlowInstNodeDao(conn);

			// 1.取出待执行任务
			logger.info("审批流程编号:" + this.batchId + "，流水号：" + this.batchSerialNo);
			// Returns the node instance of this batch id and serial number that queryByWtrunTask
			// yields; if there is none, the run has nothing to start, and this is thrown as an
			// error.
			FlowInstNode flowInstNode = instTaskDao.queryByWtrunTask(this.batchId, this.batchSerialNo);
			if (flowInstNode == null) {
				throw new RuntimeException("根据审批流程编号【" + this.batchId + "】流水号【" + this.batchSerialNo + "】查询不到待执行的实例");
			}
			// 2.取出任务节点配置
			curRunFlowConfNode = taskConfigDao.queryWithKeys(flowInstNode.getTaskId());
			if (curRunFlowConfNode == null) {
				throw new RuntimeException("根据任务ID【" + flowInstNode.getTaskId()
						+ "】查询不到审批流程节点配置");
			}
			// 当前节点放入根上下文
			rootContext.setBatchId(this.batchId);
			// The root context is filled before the first submission, so plugins and later steps
			// see the same batch id, serial number and variable pool.
			rootContext.setBatchSerialNo(this.batchSerialNo);
			rootContext.setVariablePool(this.variablePool);

			// The stage is recorded on the flow instance before the node is submitted, so it
			// already names the node that is about to run.
			batchInstDao.updateStage(curRunFlowConfNode.getTaskId(), curRunFlowConfNode.getTaskName(), this.batchSerialNo);
			boolean exeFail = executeAprCpnTask(conn, flowInstNode, curRunFlowConfNode);
			if (exeFail) {
				throw new RuntimeException("任务执行失败");
			}
		} catch (Exception e) {
			// Any failure during start-up marks the current node and the whole batch as exception,
			// with the exception message as the remark.
			if (logger != null) {
				logger.error("审批组件执行异常：" + e.getMessage(), e);
			} else {
				e.printStackTrace();
			}
			this.handleUpdateAllState(curRunFlowConfNode != null ? curRunFlowConfNode.getTaskId() : null, TaskStateEnum.TASK_STATE_EXCEPTION.getCode(), BatchRunStateEnum.BATCH_STATE_EXCEPTION.getCode(), e.getMessage());
		} finally {
			// Released even though the task thread may still be running; later callbacks check
			// isClosed and fetch a connection again when needed.
			TConnPool.getDefaultPool().releaseConnection(this.conn);
		}
	}

	/**
	 * Registers the node's configuration and instance in the RootContext under its task id and
	 * makes it the current task; exeNextPrdTask later reads both back through getCurTaskId.
	 */
	private boolean executeAprCpnTask(Connection conn, FlowInstNode taskInst, FlowConfNode taskConf) throws SQLException {
		// 设置流程配置到根上下文本集
		rootContext.setFlowConfNode(taskConf.getTaskId(), taskConf);
		// 设置实例节点数据到根上下文本集
		rootContext.setFlowInstNode(taskInst.getTaskId(), taskInst);
		// 设置目前正在处理的任务节点
		rootContext.setCurTaskId(taskInst.getTaskId());

		// Looks up the component configuration by plugin id and queues the task thread while
		// holding the shared lock.
		synchronized (taskThreadAmountLock) {
			logger.info(taskInst.getTaskName() + "[" + taskInst.getTaskId() + "]审批组件启动线程处理...当前活跃线程数："
					+ this.getActiveCount());
			CpnConfMasterDao cpnConfMasterDao = new CpnConfMasterDao(conn);
			CpnConfMaster confMaster = cpnConfMasterDao.queryWithKeys(taskConf.getPluginId());
			AprTaskThread taskThread = new AprTaskThread(this.batchInst, taskInst, taskConf, confMaster, this);
			// Gets the named pool again if it was never set or has terminated, so the submission
			// does not go to a finished executor.
			if (threadPool == null || threadPool.isTerminated()) {
				threadPool = TThreadPools.getThreadPool(THREAD_POOL_NAME);
			}
			threadPool.execute(taskThread);
			this.logger.info(taskInst.getTaskName() + "[" + taskInst.getTaskId() + "]启动线程处理成功...");
		}
		// Returns false once the thread is queued; the plugin's real outcome arrives later,
		// asynchronously, through updateAllState.
		return false;
	}

	public FlowConfSourceDTO getFlowConfSource() {
		return flowConfSource;
	}

	/**
	 * Seeds the variable pool before the first node runs, so plugins already find a flowId entry.
	 */
	public void initializing() {
		this.setVariable("flowId", "Flow-Process-1");
	}


	/**
	 * 执行审批组件的下一个任务节点
	 *
	 * @param taskInst 任务实例
	 * @param taskConf 任务配置
	 */
	public void continueAprCpnTask(FlowInstNode taskInst, FlowConfNode taskConf) throws SQLException {
		FlowInstMasterDao batchInstDao = null;
		try {

			// The previous step released the connection in its finally block, so a closed one is
			// replaced before any DAO is built.
			if (this.conn.isClosed()) {
				this.conn = TConnPool.getDefaultPool().getConnection();
			}

			// Waits 2000 ms before reading the next node.
			Thread.sleep(2000);

			batchInstDao = new FlowInstMasterDao(this.conn);
			FlowConfNodeDao taskConfigDao = new FlowConfNodeDao(conn);
			// 获取下一个任务
			curRunFlowConfNode = taskConfigDao.queryWithKeys(taskConf.getNextTaskId());
			// For a node that is not the end node, the same taskInst object is reused: its id,
			// name, stage, end time and run state are overwritten with the next node's values, and
			// it is inserted as a new instance row.
			if (!(END.equals(curRunFlowConfNode.getPluginId()))) {
				taskInst.setTaskId(curRunFlowConfNode.getTaskId());
				taskInst.setTaskName(curRunFlowConfNode.getTaskName());
				taskInst.setStageId(curRunFlowConfNode.getPluginId());
				CpnConfMasterDao cpnConfMasterDao = new CpnConfMasterDao(conn);
				CpnConfMaster confMaster = cpnConfMasterDao.queryWithKeys(curRunFlowConfNode.getPluginId());
				taskInst.setStageName(confMaster.getCpnName());
				taskInst.setEndTime(null);
				taskInst.setTaskRunState(TaskStateEnum.TASK_STATE_WTRUN.getCode());

				FlowInstNodeDao instTaskDao = new FlowInstNodeDao(conn);
				// insertInst returns the affected row count; 0 or less means the next node's row
				// was not created, and this is thrown as an error.
				int n = instTaskDao.insertInst(taskInst);
				if (n <= 0) {
					throw new RuntimeException("创建审批组件的下一个节点异常");
				}
				batchInstDao.updateStage(curRunFlowConfNode.getTaskId(), curRunFlowConfNode.getTaskName(), this.batchSerialNo);
				// Submits the next node exactly as run() submitted the first one, so the chain
				// continues on a new pool thread.
				boolean exeFail = executeAprCpnTask(conn, taskInst, curRunFlowConfNode);
				if (exeFail) {
					throw new RuntimeException("审批组件执行失败");
				}
			}
		} catch (Exception e) {
			logger.error("继续执行下一个审批组件任务异常", e);
			this.handleUpdateAllState(curRunFlowConfNode != null ? curRunFlowConfNode.getTaskId() : taskConf.getTaskId(), TaskStateEnum.TASK_STATE_EXCEPTION.getCode(), BatchRunStateEnum.BATCH_STATE_EXCEPTION.getCode(), e.getMessage());
		} finally {
			// Runs even after an exception in the try block: when the current node is the end
			// node, that node is marked success and the batch is marked finished and written out.
			if (curRunFlowConfNode != null && END.equals(curRunFlowConfNode.getPluginId())) {
				FlowInstNodeDao instTaskDao = new FlowInstNodeDao(conn);
				instTaskDao.updateTaskRunState(this.batchSerialNo, curRunFlowConfNode.getTaskId(), TaskStateEnum.TASK_STATE_SUCCESS.getCode());
				if (null != batchInst) {
					batchInst.setBatchState(BatchRunStateEnum.BATCH_STATE_FINISHED.getCode());
					batchInstDao.updateBatchToEnd(batchInst);
				}
				this.logger.info("审批流程结束..." + Thread.currentThread().getName());
			}
			TConnPool.getDefaultPool().releaseConnection(this.conn);
		}
	}

	/**
	 * Active thread count of the named pool; used only in the submission log line.
	 */
	private int getActiveCount() {
		return TThreadPools.getActiveCount(THREAD_POOL_NAME);
	}

	protected RootContext getRootContext() {
		return rootContext;
	}

	/**
	 * 执行路由组件设置的目标审批组件
	 *
	 * @param targetNodeId 目标审批组件
	 */
	public void exeNextPrdTask(String targetNodeId) {
		FlowInstNodeDao instTaskDao = null;
		try {

			if (this.conn.isClosed()) {
				this.conn = TConnPool.getDefaultPool().getConnection();
			}

			// Reads back the current node that executeAprCpnTask registered. Setting that config's
			// nextTaskId to the route target makes continueAprCpnTask move to the target instead
			// of the configured next node, and the change stays on the shared config object.
			FlowInstNode curTaskInstNode = rootContext.getFlowInstNode(rootContext.getCurTaskId());
			FlowConfNode curFlowConfNode = rootContext.getFlowConfNode(rootContext.getCurTaskId());
			curFlowConfNode.setNextTaskId(targetNodeId);
			continueAprCpnTask(curTaskInstNode, curFlowConfNode);
		} catch (Exception e) {
			logger.error("执行路由组件的目标审批组件异常", e);
			this.handleUpdateAllState(curRunFlowConfNode.getTaskId(), TaskStateEnum.TASK_STATE_EXCEPTION.getCode(), BatchRunStateEnum.BATCH_STATE_EXCEPTION.getCode(), e.getMessage());
		} finally {
			TConnPool.getDefaultPool().releaseConnection(this.conn);
		}
	}


	/**
	 * Maps a plugin result to states and returns whether the flow may advance. The task becomes
	 * refuse, hang-up or exception when the component result says so, and success otherwise. A
	 * flow state of HANG_UP or EXCEPTION sets the matching batch state and returns false. FINISH
	 * together with REFUSE, for example, gives task refuse, batch refuse and false. Any other flow
	 * state leaves the batch state null, so only the task row is updated and the method returns
	 * true.
	 */
	public boolean updateAllState(String taskId, ExecutorResult executorResult) {
		boolean r = true;
		String taskRunState = TaskStateEnum.TASK_STATE_SUCCESS.getCode();
		String batchRunState = null;
		if (CpnExecutorResult.REFUSE.equals(executorResult.getCpnExecutorResult())) {
			taskRunState = TaskStateEnum.TASK_STATE_REFUSE.getCode();
		}
		if (CpnExecutorResult.HANG_UP.equals(executorResult.getCpnExecutorResult())) {
			taskRunState = TaskStateEnum.TASK_STATE_HANG_UP.getCode();
		}
		if (CpnExecutorResult.EXCEPTION.equals(executorResult.getCpnExecutorResult())) {
			taskRunState = TaskStateEnum.TASK_STATE_EXCEPTION.getCode();
		}

		if (FlowInstRunState.HANG_UP.equals(executorResult.getFlowInstRunState())) {
			batchRunState = BatchRunStateEnum.BATCH_STATE_HANG_UP.getCode();
			r = false;
		}
		if (FlowInstRunState.EXCEPTION.equals(executorResult.getFlowInstRunState())) {
			batchRunState = BatchRunStateEnum.BATCH_STATE_EXCEPTION.getCode();
			r = false;
		}
		if (FlowInstRunState.FINISH.equals(executorResult.getFlowInstRunState())
				&& TaskStateEnum.TASK_STATE_REFUSE.getCode().equals(taskRunState)) {
			batchRunState = BatchRunStateEnum.BATCH_STATE_REFUSE.getCode();
			r = false;
		}
		this.handleUpdateAllState(taskId, taskRunState, batchRunState, null);
		return r;
	}

	/**
	 * Always updates the task row. The flow instance is written only when it was loaded and a
	 * batch state is given, and the remark is set only in that case. Failures are logged and
	 * rethrown unchecked.
	 */
	private void handleUpdateAllState(String taskId, String taskRunState, String batchRunState, String remark) {
		FlowInstNodeDao instTaskDao = null;
		FlowInstMasterDao batchInstDao = null;
		try {

			if (this.conn == null || this.conn.isClosed()) {
				this.conn = TConnPool.getDefaultPool().getConnection();
			}
			instTaskDao = new FlowInstNodeDao(conn);
			batchInstDao = new FlowInstMasterDao(conn);
			instTaskDao.updateTaskRunState(this.batchSerialNo, taskId, taskRunState);
			if (null != this.batchInst && null != batchRunState) {
				this.batchInst.setRemark(remark);
				this.batchInst.setBatchState(batchRunState);
				batchInstDao.updateBatchToEnd(this.batchInst);
			}
		} catch (Exception e) {
			logger.error("更新流程、任务状态异常", e);
			throw new RuntimeException(e);
		} finally {
			TConnPool.getDefaultPool().releaseConnection(this.conn);
		}
	}
}
