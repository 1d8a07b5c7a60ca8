/*
 * Drives one flow instance through its nodes and records each step in the database. run loads the
 * flow configuration and instance, opens a log file named after the serial number, and pulls the
 * flow's source repository when one is configured. It then finds the waiting node and submits it
 * as a BatchTaskThread to a named pool. The public continuation methods advance the flow: product
 * nodes (FlowConfNode) contain chains of base nodes (CpnConfNode), and each step inserts a
 * FlowInstNode row, with a base node whose component id is "end" closing its product node and a
 * product node whose plugin id is "end" finishing the batch. These methods share conn,
 * curRunFlowConfNode, batchInst, logger, threadPool and rootContext, so most synchronize on the
 * instance, and run has to execute first because it sets those fields.
 */
package com.lorrevo.allinflow.executor.application.executor.core.batch;

import com.lorrevo.allinflow.console.types.BatchRunStateEnum;
import com.lorrevo.allinflow.cpn.types.TaskStateEnum;
import com.lorrevo.allinflow.deliver.console.facade.FlowConfSourceService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfSourceDTO;
import com.lorrevo.allinflow.executor.application.executor.core.dao.CpnConfMasterDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.CpnConfNodeDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.FlowConfNodeDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.FlowInstMasterDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.FlowInstNodeDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.CpnConfNode;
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
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import org.apache.commons.lang3.StringUtils;

/**
 * Runs as its own thread for a single flow instance, and all fields describe that one instance.
 */
public class BatchRunProcess extends Thread {
    
    /**
     * Key passed to TThreadPools both for getting the executor and for the active-count figure
     * that is logged.
     */
    private static final String THREAD_POOL_NAME = "allinflow-exeutor";

    /**
     * Id that marks a terminal node, matched against a base node's component id or a product
     * node's plugin id. The comparison uses END.equals, so a null id never counts as terminal.
     */
    private static final String END = "end";
    
    /**
     * Holds configuration and instance nodes keyed by task id, plus the current task id.
     * exeNextPrdTask reads back what executePrdCpnTask stored here.
     */
    private RootContext rootContext;

    /**
     * 批次ID
     */
    private String batchId = "";

    /**
     * 批次序列号
     */
    private String batchSerialNo = "";

    /**
     * 批次配置信息
     */
    private FlowConfMaster batchConfig = null;

    /**
     * 批次实例信息
     */
    private FlowInstMaster batchInst = null;

    /**
     * 当前运行的任务配置
     */
    private FlowConfNode curRunFlowConfNode = null;

    /**
     * 数据库连接
     */
    private Connection conn = null;

    /**
     * 日志记录实例
     */
    private ILogger logger = null;
    
    /**
     * Fetched in run and fetched again before any submit when it is null or terminated.
     */
    private ExecutorService threadPool = null;

    /**
     * Static, so a single lock is shared by every flow instance in the JVM. Each submit, together
     * with the active count logged beside it, happens under this lock.
     */
    private static final Object taskThreadAmountLock = new Object();

    /**
     * 流程配置来源信息
     */
    private FlowConfSourceDTO flowConfSource;

    /** 流程源码仓库(流程配置了仓库地址时拉取到本地) */
    private RepoPullTask batBatchSource;

    /**
     * 变量池，全流程中需要使用的变量在这里配置
     */
    private final ConcurrentHashMap<String, Object> variablePool;

    /**
     * batchSerialNo stays "", so run looks the instance up by batchId rather than by serial
     * number.
     */
    public BatchRunProcess(FlowConfMaster batchConfig) {
        this.batchConfig = batchConfig;
        this.variablePool = new ConcurrentHashMap<String, Object>();
        this.rootContext = new RootContext();
    }

    /**
     * A non-blank serial number makes run fetch that exact instance.
     */
    public BatchRunProcess(String batchSerialNo, FlowConfMaster batchConfig) {
        this.batchSerialNo = batchSerialNo;
        this.batchConfig = batchConfig;
        this.variablePool = new ConcurrentHashMap<String, Object>();
        this.rootContext = new RootContext();
    }

    /**
     * The pool is a ConcurrentHashMap, so a null key or null value throws NullPointerException.
     */
    public void setVariable(String key, Object value) {
        this.variablePool.put(key, value);
    }

    public Object getVariable(String key) {
        return this.variablePool.get(key);
    }

    /**
     * Returns the live map rather than a copy. run hands this same map object to rootContext.
     */
    public Map<String, Object> getVariablePool() {
        return this.variablePool;
    }

    /**
     * 清空变量池
     */
    public void clearPool() {
        // Also removes the flowId entry, which initializing puts back only when run starts.
        this.variablePool.clear();
    }

    /**
     * Does only the first node. It returns as soon as that node is queued, and the continuation
     * methods carry out the rest on pool threads.
     */
    public synchronized void run() {
        FlowInstMasterDao batchInstDao = null;
        try {
            // The connection is kept in the field for the continuation methods. Once the finally
            // below has released it, each of them checks isClosed and obtains a new one.
            conn = TConnPool.getDefaultPool().getConnection();
            batchInstDao = new FlowInstMasterDao(conn);
            initializing();
            // With no config given, it is loaded by batchId; otherwise batchId is taken from the
            // config.
            if (null == batchConfig) {
                batchConfig = BatchDataUtil.getFlowConfMaster(conn, batchId);
            } else {
                batchId = batchConfig.getBatchId();
            }

            if (StringUtils.isNotBlank(this.batchSerialNo)) {
                batchInst = BatchDataUtil.getFlowInstMasterByBatchSerialNo(conn, this.batchSerialNo);
            } else {
                batchInst = BatchDataUtil.getFlowInstMaster(conn, batchId);
            }
            // The logger is still null at this point, so the catch block prints the stack trace.
            // It then calls handleUpdateAllState with a null task id because curRunFlowConfNode is
            // unset.
            if (batchInst == null) {
                throw new SQLException("未读取到流程实例:" + batchId);
            }
            // 设置批次的日志路径
            String fullLogFileName = ExecutorInstInfo.BATCH_LOG_PATH + File.separator + this.batchInst.getBatchSerialNo() + ".log";
            System.err.println(fullLogFileName);
            ILogger fileLogger = LoggerFactory.makeTxtFileLogger(fullLogFileName, true);
            fileLogger.setName(this.batchInst.getBatchSerialNo());
            // Registering under the serial number allows TLogger.getLogger(serialNo) to return
            // this file logger anywhere.
            TLogger.registerCategoryLogger(this.batchInst.getBatchSerialNo(), fileLogger);
            logger = TLogger.getLogger(this.batchInst.getBatchSerialNo());

            logger.info("[" + batchId + "]流程开始...");
            threadPool = TThreadPools.getThreadPool(THREAD_POOL_NAME);

            // Only the in-memory batchInst is changed here. The start time reaches the database
            // later, when updateBatchToEnd writes batchInst.
            batchInst.setStartTime(CurrentDateUtil.getTodayDateEx2());
            FlowConfNodeDao taskConfigDao = new FlowConfNodeDao(conn);
            FlowInstNodeDao instTaskDao = new FlowInstNodeDao(conn);

            logger.info("业务流程编号:" + batchId + "，流水号：" + batchSerialNo);
            FlowConfSourceDTO sourceParam = new FlowConfSourceDTO();
            sourceParam.setBatchId(batchId);
            // The source-configuration service is looked up from the Spring context on every run.
            flowConfSource = SpringContextUtils.getBean(FlowConfSourceService.class).queryByPk(sourceParam);
            // syncRun blocks until the pull ends. batBatchSource is set only when getStatus is
            // true, so a null getBatBatchSource means there is no repository or the pull failed.
            if (flowConfSource != null && StringUtils.isNotBlank(flowConfSource.getRepoUrl())) {
                RepoPullTask repoPullTask = new RepoPullTask(batchSerialNo, flowConfSource);
                repoPullTask.syncRun();
                batBatchSource = repoPullTask.getStatus() ? repoPullTask : null;
                logger.info("流程源码仓库 " + flowConfSource.getRepoUrl() + " 拉取" + (batBatchSource != null ? "成功: " + repoPullTask.getRepoLocalPath() : "失败"));
            }
            // Finds the waiting node of this batch and serial number; without one the run ends in
            // the exception path.
            FlowInstNode flowInstNode = instTaskDao.queryByWtrunTask(batchId, batchSerialNo);
            if (flowInstNode == null) {
                throw new RuntimeException("根据业务流程编号【" + batchId + "】流水号【" + batchSerialNo + "】查询不到待执行的实例");
            }
            curRunFlowConfNode = taskConfigDao.queryWithKeys(flowInstNode.getTaskId());
            if (curRunFlowConfNode == null) {
                throw new RuntimeException("根据任务ID【" + flowInstNode.getTaskId() + "】查询不到业务流程节点配置");
            }

            this.rootContext.setBatchId(batchId);
            this.rootContext.setBatchSerialNo(this.batchSerialNo);
            this.rootContext.setVariablePool(variablePool);

            // Records the current stage on the master row before the node's thread is started.
            batchInstDao.updateStage(curRunFlowConfNode.getTaskId(), curRunFlowConfNode.getTaskName(), this.batchSerialNo);
            // exeFail is false in every path, so failures here surface only as exceptions.
            boolean exeFail = executePrdCpnTask(conn, flowInstNode, curRunFlowConfNode);

            if (exeFail) {
                throw new RuntimeException("任务执行失败");
            }
        } catch (Exception e) {
            if (logger != null) {
                logger.error("产品组件执行异常：" + e.getMessage(), e);
            } else {
                e.printStackTrace();
            }
            // Marks both the node and the batch as exception, with the message of the error as the
            // remark.
            handleUpdateAllState(curRunFlowConfNode != null ? curRunFlowConfNode.getTaskId() : null, TaskStateEnum.TASK_STATE_EXCEPTION.getCode(), BatchRunStateEnum.BATCH_STATE_EXCEPTION.getCode(), e.getMessage());
        } finally {
            // Releases the connection while the field still references it; the continuation
            // methods depend on their isClosed check.
            TConnPool.getDefaultPool().releaseConnection(conn);
        }
    }

    /**
     * Registers the node's config and instance in rootContext under its task id and makes it the
     * current task, then queues a BatchTaskThread. It returns false in every path.
     */
    private boolean executePrdCpnTask(Connection conn, FlowInstNode taskInst, FlowConfNode taskConf) {
        rootContext.setFlowConfNode(taskConf.getTaskId(), taskConf);
        rootContext.setFlowInstNode(taskInst.getTaskId(), taskInst);
        rootContext.setCurTaskId(taskInst.getTaskId());

        synchronized (taskThreadAmountLock) {
            logger.info(taskInst.getTaskName() + "[" + taskInst.getTaskId() + "]产品组件启动线程处理...当前活跃线程数：" + getActiveCount());
            BatchTaskThread taskThread = new BatchTaskThread(batchInst, taskInst, taskConf, this);
            // Guards against a pool that was shut down since it was last fetched.
            if (threadPool == null || threadPool.isTerminated()) {
                threadPool = TThreadPools.getThreadPool(THREAD_POOL_NAME);
            }
            threadPool.execute(taskThread);
            logger.info(taskInst.getTaskName() + "[" + taskInst.getTaskId() + "]启动线程处理成功...");
        }
        return false;
    }

    public FlowConfSourceDTO getFlowConfSource () {
        return flowConfSource;
    }

    /**
     * Null when no repository is configured or when the pull failed.
     */
    public RepoPullTask getBatBatchSource() {
        return batBatchSource;
    }

    /**
     * 批处理的初始化工作
     */
    public void initializing() {
        //业务参数
        this.setVariable("flowId", "Flow-Process-1");
    }

    /**
     * 基础组件执行完成后，继续下一个节点
     * @param taskInst  当前完成节点的实例
     * @param taskConf  当前完成节点的配置
     */
    public synchronized void continueBaseCpnTask(FlowInstNode taskInst, CpnConfNode taskConf) {
        // Reuses the caller's taskInst object, overwriting its fields so that it describes the
        // next node, and inserts it as a new row. The caller sees the changed object.
        FlowInstNodeDao instTaskDao = null;
        FlowInstMasterDao batchInstDao = null;
        try {
            // conn may already have been released in an earlier finally, so a fresh one is taken
            // when it is closed.
            if (conn.isClosed()) {
                conn = TConnPool.getDefaultPool().getConnection();
            }
            batchInstDao = new FlowInstMasterDao(conn);
            //创建下一个节点
            String startTime = CurrentDateUtil.getTodayDateEx2();
            instTaskDao = new FlowInstNodeDao(conn);
            //根据任务实例配置中的下一节点，创建下一个配置任务对象
            CpnConfNodeDao cpnConfNodeDao = new CpnConfNodeDao(conn);
            // Only getNextNodeId is read from taskConf, which lets exeNextBaskTask pass a bare
            // CpnConfNode.
            CpnConfNode nextNode = cpnConfNodeDao.queryWithKeys(taskConf.getNextNodeId());

            taskInst.setTaskId(nextNode.getNodeId());
            taskInst.setTaskName(nextNode.getNodeName());
            taskInst.setStageId(nextNode.getBaseCpnId());
            taskInst.setStartTime(startTime);
            taskInst.setEndTime(null);
            taskInst.setTaskRunState(TaskStateEnum.TASK_STATE_WTRUN.getCode());

            FlowInstNode prdTaskInst = null;
            FlowConfNode prdTaskConf = null;

            // 如果下一个节点为结束节点，则将所属产品组件置为成功，随后继续执行下一个产品组件
            if (END.equals(nextNode.getBaseCpnId())) {
                taskInst.setTaskRunState(TaskStateEnum.TASK_STATE_SUCCESS.getCode());
                taskInst.setEndTime(startTime);
                taskInst.setCostTime(BigDecimal.ZERO);
                prdTaskInst = instTaskDao.queryByTaskId(batchId, taskInst.getBatchSerialNo(),taskInst.getOther());
                FlowConfNodeDao flowConfNodeDao = new FlowConfNodeDao(conn);
                // The product node's configuration is loaded so that continuePrdCpnTask can read
                // its next task id, and so that its name can form the stage name with a 【结束】
                // suffix.
                prdTaskConf = flowConfNodeDao.queryWithKeys(prdTaskInst.getTaskId());
                instTaskDao.updateTaskRunState(this.batchSerialNo, prdTaskInst.getTaskId(), TaskStateEnum.TASK_STATE_SUCCESS.getCode());
                taskInst.setStageName(prdTaskConf.getTaskName() + "【结束】");
            } else {
                CpnConfMasterDao cpnConfMasterDao = new CpnConfMasterDao(conn);
                CpnConfMaster confMaster = cpnConfMasterDao.queryWithKeys(nextNode.getBaseCpnId());
                taskInst.setStageName(confMaster.getCpnName());
            }

            // Zero affected rows means the step was not recorded, which is treated as failure.
            int n = instTaskDao.insertInst(taskInst);
            if (n <= 0) {
                throw new RuntimeException("创建基础组件的下一个节点异常");
            }
            // prdTaskInst is set only in the end branch: either the product chain moves on, or the
            // next base node is executed.
            if(prdTaskInst != null) { // 如果不为空，则执行下一个产品组件
                continuePrdCpnTask(prdTaskInst, prdTaskConf);
            } else {
                doFinishPrdCpnBaseTask(nextNode, taskInst);
            }
        } catch (Exception e) {
            logger.error("继续执行下一个基础组件任务异常", e);
            // Uses curRunFlowConfNode, the product node that is currently running, as the task to
            // mark.
            handleUpdateAllState(curRunFlowConfNode.getTaskId(), TaskStateEnum.TASK_STATE_EXCEPTION.getCode(), BatchRunStateEnum.BATCH_STATE_EXCEPTION.getCode(), e.getMessage());
        } finally {
            TConnPool.getDefaultPool().releaseConnection(conn);
        }
    }

    /**
     * 执行完产品组件的基础组件后，提交执行任务
     * @param cpnConfNode  配置节点
     * @param instNode     当前执行实例
     * @throws SQLException
     */
    public synchronized void doFinishPrdCpnBaseTask(CpnConfNode cpnConfNode, FlowInstNode instNode) throws SQLException {
        FlowInstNodeDao instTaskDao = new FlowInstNodeDao(conn);
        FlowInstMasterDao batchInstDao = new FlowInstMasterDao(conn);

        // The current task id in rootContext now points to a base node id rather than a product
        // task id.
        this.rootContext.setCpnConfNode(cpnConfNode.getNodeId(), cpnConfNode);
        this.rootContext.setFlowInstNode(instNode.getTaskId(), instNode);
        this.rootContext.setCurTaskId(cpnConfNode.getNodeId());

        try {
            if (conn.isClosed()) {
                conn = TConnPool.getDefaultPool().getConnection();
            }
            logger.info("业务流程编号:" + batchId + "，流水号：" + batchSerialNo);
            // Pauses one second while holding this instance's monitor, so every other synchronized
            // method of this flow waits as well.
            Thread.sleep(1000L);
            String baseCpnId = cpnConfNode.getBaseCpnId();

            // An "end" base node is only marked successful here, and nothing further is submitted.
            if (END.equals(baseCpnId)) {
                instTaskDao.updateTaskRunState(this.batchSerialNo, instNode.getTaskId(), TaskStateEnum.TASK_STATE_SUCCESS.getCode());
            } else {
                CpnConfMasterDao cpnConfMasterDao = new CpnConfMasterDao(conn);
                CpnConfMaster confMaster = cpnConfMasterDao.queryWithKeys(cpnConfNode.getBaseCpnId());
                // Looks up the base component's master configuration and queues its thread.
                // exeFail is always false.
                boolean exeFail =  executeBaseCpnTask(instNode, cpnConfNode, confMaster);
                if (exeFail) {
                    throw new RuntimeException("任务执行失败");
                }
            }
        } catch (Exception e) {
            logger.error("执行产品组件的基础组件执行异常：" + e.getMessage(), e);
            handleUpdateAllState(curRunFlowConfNode.getTaskId(), TaskStateEnum.TASK_STATE_EXCEPTION.getCode(), BatchRunStateEnum.BATCH_STATE_EXCEPTION.getCode(), e.getMessage());
        } finally {
            TConnPool.getDefaultPool().releaseConnection(conn);
        }
    }

    /**
     * 执行基础组件
     * @param taskInst    当前节点配置的实例
     * @param taskConf    当前节点
     * @param confMaster  基础组件配置信息
     * @return            是否执行失败
     */
    private boolean executeBaseCpnTask(FlowInstNode taskInst, CpnConfNode taskConf, CpnConfMaster confMaster) {
        synchronized (taskThreadAmountLock) {
            logger.info(taskInst.getTaskName() + "[" + taskInst.getTaskId() + "]基础组件启动线程处理...当前活跃线程数：" + getActiveCount());
            BaseTaskThread taskThread = new BaseTaskThread(batchInst, taskInst, taskConf, confMaster, this);
            if (threadPool == null || threadPool.isTerminated()) {
                threadPool = TThreadPools.getThreadPool(THREAD_POOL_NAME);
            }
            threadPool.execute(taskThread);
            logger.info(taskInst.getTaskName() + "[" + taskInst.getTaskId() + "]启动线程处理成功...");
        }
        return false;
    }

    /**
     * 继续执行下一个产品组件
     * @param taskInst  当前产品组件的实例
     * @param taskConf  当前产品组件的配置
     */
    private synchronized void continuePrdCpnTask(FlowInstNode taskInst, FlowConfNode taskConf) throws SQLException {
        FlowInstMasterDao batchInstDao = null;
        try {
            if (conn.isClosed()) {
                conn = TConnPool.getDefaultPool().getConnection();
            }
            batchInstDao = new FlowInstMasterDao(conn);
            //根据任务实例配置中的下一节点，创建下一个配置任务对象
            FlowConfNodeDao taskConfigDao = new FlowConfNodeDao(conn);
            curRunFlowConfNode = taskConfigDao.queryWithKeys(taskConf.getNextTaskId());

            // For an "end" node the try body does nothing beyond the lookup.
            if (!END.equals(curRunFlowConfNode.getPluginId())) {
                // taskInst is overwritten to describe the next product node before it is inserted
                // as a new row.
                taskInst.setTaskId(curRunFlowConfNode.getTaskId());
                taskInst.setTaskName(curRunFlowConfNode.getTaskName());
                taskInst.setStageId(curRunFlowConfNode.getPluginId());
                CpnConfMasterDao cpnConfMasterDao = new CpnConfMasterDao(conn);
                CpnConfMaster confMaster = cpnConfMasterDao.queryWithKeys(curRunFlowConfNode.getPluginId());
                taskInst.setStageName(confMaster.getCpnName());
                taskInst.setEndTime(null);
                taskInst.setTaskRunState(TaskStateEnum.TASK_STATE_WTRUN.getCode());
                FlowInstNodeDao instTaskDao = new FlowInstNodeDao(conn);
                int n = instTaskDao.insertInst(taskInst);
                if (n <= 0) {
                    throw new RuntimeException("创建产品组件的下一个节点异常");
                }

                batchInstDao.updateStage(curRunFlowConfNode.getTaskId(), curRunFlowConfNode.getTaskName(), this.batchSerialNo);
                boolean exeFail = executePrdCpnTask(conn, taskInst, curRunFlowConfNode);
                if (exeFail) {
                    throw new RuntimeException("产品组件执行失败");
                }
            }
        } catch (Exception e) {
            logger.error("继续执行下一个产品组件任务异常", e);
            handleUpdateAllState(curRunFlowConfNode != null ? curRunFlowConfNode.getTaskId() : taskConf.getTaskId(),TaskStateEnum.TASK_STATE_EXCEPTION.getCode(), BatchRunStateEnum.BATCH_STATE_EXCEPTION.getCode(), e.getMessage());
        } finally {
            // Placed in finally, so the end node is marked successful and the batch FINISHED
            // whenever curRunFlowConfNode is the end node after the try.
            if (curRunFlowConfNode != null && END.equals(curRunFlowConfNode.getPluginId())) {
                FlowInstNodeDao instTaskDao = new FlowInstNodeDao(conn);
                instTaskDao.updateTaskRunState(this.batchSerialNo, curRunFlowConfNode.getTaskId(), TaskStateEnum.TASK_STATE_SUCCESS.getCode());
                if (null != batchInst) {
                    batchInst.setBatchState(BatchRunStateEnum.BATCH_STATE_FINISHED.getCode());
                    batchInstDao.updateBatchToEnd(batchInst);
                }
                logger.info("业务流程结束..." + Thread.currentThread().getName());
            }
            TConnPool.getDefaultPool().releaseConnection(conn);
        }
    }

    /**
     * 获取活跃的任务数
     * @return         任务数
     */
    private int getActiveCount() {
        return TThreadPools.getActiveCount(THREAD_POOL_NAME);
    }

    protected RootContext getRootContext() {
        return this.rootContext;
    }

    /**
     * Routing entry point. It overwrites the next task id on the cached config of the current task
     * and then continues from it. For example, with current node A whose next task is B and a
     * target of C, the next task id is set to C and C is started.
     */
    public synchronized void exeNextPrdTask(String targetNodeId) {
        FlowInstNodeDao instTaskDao = null;
        try {
            if (conn.isClosed()) {
                conn = TConnPool.getDefaultPool().getConnection();
            }
            FlowInstNode curTaskInstNode = this.rootContext.getFlowInstNode(this.rootContext.getCurTaskId());
            FlowConfNode curFlowConfNode = this.rootContext.getFlowConfNode(this.rootContext.getCurTaskId());
            // Changes the FlowConfNode object held in rootContext, so later readers of that entry
            // see the target id.
            curFlowConfNode.setNextTaskId(targetNodeId);
            continuePrdCpnTask(curTaskInstNode, curFlowConfNode);
        } catch (Exception e) {
            logger.error("执行路由组件的目标产品组件异常", e);
            handleUpdateAllState(curRunFlowConfNode.getTaskId(), TaskStateEnum.TASK_STATE_EXCEPTION.getCode(), BatchRunStateEnum.BATCH_STATE_EXCEPTION.getCode(), e.getMessage());
        } finally {
            TConnPool.getDefaultPool().releaseConnection(conn);
        }
    }

    /**
     * 继续执行路由组件的下一个基础节点
     * @param flowInstNode   当前执行任务信息
     * @param targetNodeId   目标节点ID
     */
    public void exeNextBaskTask(FlowInstNode flowInstNode, String targetNodeId) {
        CpnConfNode taskConf = new CpnConfNode();
        taskConf.setNextNodeId(targetNodeId);
        continueBaseCpnTask(flowInstNode, taskConf);
    }

    /**
     * 根据组件执行结果更新所有状态（节点、批次状态）
     * @param taskId          任务ID
     * @param executorResult  组件执行结果
     * @return                流程是否可以继续执行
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
        if (FlowInstRunState.FINISH.equals(executorResult.getFlowInstRunState())) {
            if (TaskStateEnum.TASK_STATE_REFUSE.getCode().equals(taskRunState)) {
                batchRunState = BatchRunStateEnum.BATCH_STATE_REFUSE.getCode();
                r = false;
            }
        }

        // A null batch state leaves the master row untouched, and the remark is null on this path.
        handleUpdateAllState(taskId, taskRunState, batchRunState, null);
        return r;
    }

    /**
     * Writes the state to taskId and then to the current product node as well, so when they are
     * equal the same row is updated twice. The master row is written only when the batch instance
     * is loaded and a batch state is given.
     */
    private synchronized void handleUpdateAllState(String taskId, String taskRunState, String batchRunState, String remark){
        FlowInstNodeDao instTaskDao = null;
        FlowInstMasterDao batchInstDao = null;
        try {
            // Also covers a null conn, because run can fail before a connection has been obtained.
            if (conn == null || conn.isClosed()) {
                conn = TConnPool.getDefaultPool().getConnection();
            }
            instTaskDao = new FlowInstNodeDao(conn);
            batchInstDao = new FlowInstMasterDao(conn);
            instTaskDao.updateTaskRunState(this.batchSerialNo, taskId, taskRunState);
            if(null != curRunFlowConfNode) {
                instTaskDao.updateTaskRunState(this.batchSerialNo, curRunFlowConfNode.getTaskId(), taskRunState);
            }
            if (null != batchInst && batchRunState != null) {
                batchInst.setBatchState(batchRunState);
                batchInst.setRemark(remark);
                batchInstDao.updateBatchToEnd(batchInst);
            }
        } catch (Exception e) {
            logger.error("更新流程、任务状态异常", e);
            // Logs and rethrows wrapped, so an error raised inside another method's catch block
            // propagates out of that method.
            throw new RuntimeException(e);
        } finally {
            TConnPool.getDefaultPool().releaseConnection(conn);
        }
    }
}
