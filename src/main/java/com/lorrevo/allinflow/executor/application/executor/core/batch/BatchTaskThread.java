/*
 * Runs one flow node of a batch on its own thread and then hands control back to the batch
 * process. run() first fetches a logger keyed by the batch serial number; doNomalTask then builds
 * a PluginContext from the batch instance, the node instance and the node configuration.
 * callPlugin marks the node as running and invokes the plugin. A result other than a pass ends the
 * node and sets the batch's state through the shared BatchRunProcess; otherwise, if the plugin left
 * a target node id in the context, the BatchRunProcess is asked to start that next node.
 */
package com.lorrevo.allinflow.executor.application.executor.core.batch;

import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowConfNode;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowInstMaster;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowInstNode;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.PluginContext;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.PluginExecutor;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.PluginLogService;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.ILogger;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.log.TLogger;
import com.lorrevo.allinflow.executor.application.executor.core.util.pub.Convert;

import java.sql.SQLException;

import org.apache.commons.lang3.StringUtils;

/**
 * The three domain objects and the BatchRunProcess come from the constructor and are only read
 * here; the logger is assigned in run(), so the private methods must not be called before run().
 */
public class BatchTaskThread extends Thread{
    private FlowInstMaster batchInst = null;  //批次实例表
    private FlowInstNode taskInst = null; //任务实例表
    private FlowConfNode taskConf = null;//任务配置表
    private ILogger logger = null;
    private PluginLogService taskLogService = null;
    public  BatchRunProcess batchRunProcess;
    public BatchTaskThread(FlowInstMaster batchInst, FlowInstNode taskInst, FlowConfNode taskConf, BatchRunProcess batchRunProcess) {
        this.batchInst = batchInst;
        this.taskInst = taskInst;
        this.taskConf = taskConf;
        this.taskLogService = PluginLogService.getInstance();
        this.batchRunProcess = batchRunProcess;
    }


    @Override
    public void run() {
        // The logger is obtained on the worker thread and keyed by the batch serial number, so
        // every node of the same batch writes to the same log.
        logger = TLogger.getLogger(this.batchInst.getBatchSerialNo());
        doNomalTask();


    }


    /**
     * 执行普通任务步骤
     */
    private void doNomalTask() {
        logger.debug("产品组件普通任务:" + this.taskInst.getTaskName() + "开始运行...");
        PluginContext ctx = this.newPluginContext();
        ExecutorResult executorResult = this.callPlugin(ctx);
        // 插件未通过(异常、挂起、拒绝)时结束当前任务并更新流程实例状态, 不再推进
        if (!CpnExecutorResult.PASS.equals(executorResult.getCpnExecutorResult())) {
            batchRunProcess.updateAllState(ctx.getSzTaskId(), executorResult);
            return;
        }

        // 存在目标节点时才继续执行下一节点
        if(StringUtils.isNotBlank(ctx.getTargetNodeId())){
            batchRunProcess.exeNextPrdTask(ctx.getTargetNodeId());
        }

        logger.debug("产品组件普通任务:" + this.taskInst.getTaskName() + "运行完成");
    }

    /**
     * Copies plugin identity, batch and task identifiers and the data source code into a fresh
     * context for each call. It also passes the flow configuration source and the batch's root
     * context taken from batchRunProcess, so all nodes of one batch share that root context.
     */
    private PluginContext newPluginContext() {

        PluginContext ctx = new PluginContext();
        ctx.setnPluginId(this.taskConf.getPluginId());
        // The configured source type string is converted with 1 passed as the default value.
        ctx.setnPluginConfType(Convert.StrToInt(this.taskConf.getPluginSourceType(), 1));
        ctx.setSzPluginConfId(this.taskConf.getPluginParaFlag());
        ctx.setSzBatchSn(this.batchInst.getBatchSerialNo());
        ctx.setSzBatchId(this.batchInst.getBatchId());
        ctx.setSzTaskId(this.taskInst.getTaskId());
        ctx.setPreTaskId(this.taskConf.getPreviousTaskId());
        ctx.setSzTaskName(this.taskInst.getTaskName());
        ctx.setSzSubsCode(this.batchInst.getSubsId());
        ctx.setSzSubsDsCode(this.taskConf.getSubsDsCode());
        ctx.setFlowConfSource(this.batchRunProcess.getFlowConfSource());
        ctx.setPluginType(this.taskConf.getPluginType());

        ctx.setFlowConfNode(this.taskConf);
        ctx.setFlowInstNode(this.taskInst);
        ctx.setRootContext(this.batchRunProcess.getRootContext());

        return ctx;
    }


    /**
     * Every failure becomes ExecutorResult.err with a null message code and the exception message,
     * and is logged with its stack trace. No exception leaves this method.
     */
    private ExecutorResult callPlugin(PluginContext ctx) {
        ExecutorResult bIsCallSuccess = null;
        try {
            // The node is marked running before the plugin is called; if this update throws, the
            // plugin is not invoked and the error result is returned.
            this.taskLogService.updateBatchTaskToRunning(ctx.getSzTaskId(), this.taskInst.getBatchSerialNo());

            bIsCallSuccess = PluginExecutor.callPlugin(ctx, this.batchRunProcess);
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
