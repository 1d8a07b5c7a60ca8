/*
 * Runs one flow action on its own thread. run borrows a pooled connection, loads the flow
 * configuration, and lets handle rewrite the flow_inst_master and flow_inst_node rows for the
 * action; when handle returns true, startProcess starts the process that executes the nodes. The
 * handlers share one pattern: a node instance is closed with a state, its configured next node is
 * found through nextTaskId, and that node is recreated in wait-to-run state while the master goes
 * back to running. Reaching a missing node or the end node finishes the instance instead.
 * Subclasses override handle and startProcess.
 */
package com.lorrevo.allinflow.executor.application.executor.core.batch;

import com.alibaba.fastjson.JSON;
import com.lorrevo.allinflow.console.types.BatchRunStateEnum;
import com.lorrevo.allinflow.cpn.types.TaskStateEnum;
import com.lorrevo.allinflow.executor.application.executor.core.dao.FlowConfNodeDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.FlowInstNodeDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowConfMaster;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowConfNode;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowInstMaster;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowInstNode;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.TConnPool;
import com.lorrevo.allinflow.executor.application.executor.core.util.date.CurrentDateUtil;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;
import com.lorrevo.allinflow.executor.application.executor.core.util.pub.UUIDUtil;
import com.lorrevo.framework.beans.core.util.POJOUtils;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 业务流程引擎: 按动作准备流程实例与节点实例, 需要运行时交给 BatchRunProcess
 * (run/simulate 新建实例, replay 重放, continue 重跑异常节点, resume 重跑挂起节点,
 * stepContinue 跳过异常或挂起节点继续, suspend 暂停, stop 终止)
 */
public class BizFlowEngineApplication extends Thread {

    protected static final Logger logger = LoggerFactory.getLogger(BizFlowEngineApplication.class);

    /**
     * Plugin id of a flow's end node; next finishes the instance instead of queuing a node with
     * this id.
     */
    protected static final String END = "end";

    protected String batchSerialNo;

    protected final String action;

    protected final String batchId;

    protected final String envId;

    protected final Map<String, Object> param;

    /**
     * Borrowed from the default pool at the start of run and released in its finally block; every
     * helper uses it, so they only work while run is executing.
     */
    protected Connection conn;

    public BizFlowEngineApplication(String batchSerialNo, String action, String batchId, String envId, Map<String, Object> param) {
        // A blank serial, or the literal "none", becomes a fresh UUID so a new instance is
        // created; any other value addresses an existing or caller-named instance.
        this.batchSerialNo = StringUtils.isBlank(batchSerialNo) || "none".equals(batchSerialNo) ? UUIDUtil.getUUID() : batchSerialNo;
        this.action = action;
        this.batchId = batchId;
        this.envId = envId;
        this.param = param;
    }

    @Override
    public void run() {
        try {
            conn = TConnPool.getDefaultPool().getConnection();
            FlowConfMaster conf = BatchDataUtil.getFlowConfMaster(conn, batchId);
            // A missing configuration throws here; the catch below only logs it, so the thread
            // simply ends.
            if (conf == null) {
                throw new IllegalArgumentException("流程不存在:" + batchId);
            }
            logger.info("流程[{}]流水号[{}]动作[{}]", batchId, batchSerialNo, action);
            // Only actions that leave a wait-to-run node return true; suspend, stop, abort and a
            // flow that reaches its end start no process.
            if (handle(conf)) {
                startProcess(conf);
            }
        } catch (Exception e) {
            logger.error("流程[" + batchId + "]流水号[" + batchSerialNo + "]动作[" + action + "]执行失败", e);
        } finally {
            // Runs on every path, including when handle throws.
            TConnPool.getDefaultPool().releaseConnection(conn);
        }
    }

    /** 处理动作, 返回是否启动流程进程 */
    protected boolean handle(FlowConfMaster conf) throws SQLException {
        switch (action) {
            case "run":
            case "simulate":
                // run and simulate both create the master row if it is missing; in this method
                // they differ only in the batchAction value stored on that row.
                return startFirst(conf, true);
            case "replay":
                // Replay wipes every node instance of the serial first, then resets the existing
                // master rather than inserting a new one.
                exec("delete from flow_inst_node where batch_serial_no=?", batchSerialNo);
                return startFirst(conf, false);
            case "continue":
                // continue and resume rerun the first node found in the exception state or the
                // hung-up state respectively.
                return restart(TaskStateEnum.TASK_STATE_EXCEPTION.getCode());
            case "resume":
                return restart(TaskStateEnum.TASK_STATE_HANG_UP.getCode());
            case "stepContinue":
                // stepContinue skips instead of rerunning: the exception node, or failing that a
                // hung-up node, is marked successful and the flow moves on.
                return next(findNode(TaskStateEnum.TASK_STATE_EXCEPTION.getCode(), TaskStateEnum.TASK_STATE_HANG_UP.getCode()),
                        TaskStateEnum.TASK_STATE_SUCCESS.getCode());
            case "suspend":
                // The state condition makes suspend act only on a running instance; zero updated
                // rows, an unknown serial included, is an error.
                if (exec("update flow_inst_master set batch_state=? where batch_serial_no=? and batch_state=?", BatchRunStateEnum.BATCH_STATE_HANG_UP.getCode(),
                        batchSerialNo, BatchRunStateEnum.BATCH_STATE_RUNNING.getCode()) == 0) {
                    throw new IllegalStateException("流程实例不在运行中:" + batchSerialNo);
                }
                return false;
            case "stop":
                // Stop marks every node still in these states as exception with an end time, then
                // ends the master as exception; no process is started.
                exec("update flow_inst_node set task_run_state=?, end_time=? where batch_serial_no=? and task_run_state in ('1','3','4')",
                        TaskStateEnum.TASK_STATE_EXCEPTION.getCode(), CurrentDateUtil.getTodayDateEx2(), batchSerialNo);
                endBatch(BatchRunStateEnum.BATCH_STATE_EXCEPTION.getCode(), "流程已终止");
                return false;
            default:
                throw new IllegalArgumentException("不支持的流程动作:" + action);
        }
    }

    /**
     * Hook for subclasses; the approval engine starts its own process here.
     */
    protected void startProcess(FlowConfMaster conf) {
        new BatchRunProcess(batchSerialNo, conf).start();
    }

    /** 建立(或重置)流程实例, 记录开始节点, 第一个节点待运行 */
    protected boolean startFirst(FlowConfMaster conf, boolean create) throws SQLException {
        FlowConfNode start = new FlowConfNodeDao(conn).queryStartByBatchId(batchId);
        if (start == null) {
            throw new IllegalStateException("流程未配置开始节点:" + batchId);
        }
        String now = CurrentDateUtil.getTodayDateEx2();
        // With create false (replay), or when the serial already has a master row, the row is
        // reset to running rather than inserted, so a repeated run with the same serial creates no
        // second row.
        if (create && BatchDataUtil.getFlowInstMasterByBatchSerialNo(conn, batchSerialNo) == null) {
            // 实例按调用方给出的保存(扩展参数为其 extParam), 调用方未给的取流程配置
            FlowInstMaster inst = param == null ? new FlowInstMaster() : JSON.parseObject(JSON.toJSONString(param), FlowInstMaster.class);
            inst.setBatchSerialNo(batchSerialNo);
            inst.setBatchId(batchId);
            inst.setBatchOrder(1);
            inst.setBatchName(StringUtils.defaultIfBlank(inst.getBatchName(), conf.getBatchName()));
            inst.setBatchDate(CurrentDateUtil.getTodayDate());
            inst.setSubsCode(StringUtils.defaultIfBlank(inst.getSubsCode(), conf.getSubsCode()));
            inst.setSubsId(StringUtils.defaultIfBlank(inst.getSubsId(), conf.getSubsId()));
            inst.setAppId(StringUtils.defaultIfBlank(inst.getAppId(), conf.getAppId()));
            // envId precedence is constructor argument, then param, then configuration; e.g. a
            // null envId with param envId "test" gives "test".
            inst.setEnvId(StringUtils.firstNonBlank(envId, inst.getEnvId(), conf.getEnvId()));
            inst.setBatchAction(action);
            inst.setBatchMgrType(StringUtils.defaultIfBlank(inst.getBatchMgrType(), conf.getBatchMgrType()));
            inst.setStartTime(now);
            inst.setBatchState(BatchRunStateEnum.BATCH_STATE_RUNNING.getCode());
            insert("flow_inst_master", inst);
        } else {
            // Clearing end time and remark keeps a rerun instance from showing the outcome of its
            // previous run.
            exec("update flow_inst_master set batch_state=?, start_time=?, end_time=null, remark=null where batch_serial_no=?",
                    BatchRunStateEnum.BATCH_STATE_RUNNING.getCode(), now, batchSerialNo);
        }
        // The start node is recorded as already succeeded at zero cost, and next then queues the
        // node after it.
        FlowInstNode node = newNode(start, TaskStateEnum.TASK_STATE_SUCCESS.getCode());
        node.setEndTime(now);
        node.setCostTime(BigDecimal.ZERO);
        new FlowInstNodeDao(conn).insertInst(node);
        return next(node, null);
    }

    /** 节点置为给定状态后, 其下一个节点待运行; 下一个为结束节点时流程结束 */
    protected boolean next(FlowInstNode node, String state) throws SQLException {
        // A null state leaves the given node's row untouched, which is what startFirst needs after
        // inserting the start node itself.
        if (state != null) {
            exec("update flow_inst_node set task_run_state=?, end_time=? where batch_serial_no=? and task_id=?", state,
                    CurrentDateUtil.getTodayDateEx2(), batchSerialNo, node.getTaskId());
        }
        FlowConfNodeDao dao = new FlowConfNodeDao(conn);
        // The node's own configuration supplies nextTaskId, whose configuration is then loaded; a
        // null result is handled like the end node.
        FlowConfNode next = dao.queryWithKeys(dao.queryWithKeys(node.getTaskId()).getNextTaskId());
        if (next == null || END.equals(next.getPluginId())) {
            endBatch(BatchRunStateEnum.BATCH_STATE_FINISHED.getCode(), null);
            return false;
        }
        return waitRun(next);
    }

    /** 重建节点实例为待运行, 流程实例置为运行中 */
    protected boolean waitRun(FlowConfNode confNode) throws SQLException {
        // Removes the node's own instance and any instance whose other column names it (see
        // findNode), so the rerun starts from one fresh wait-to-run row.
        exec("delete from flow_inst_node where batch_serial_no=? and (task_id=? or other=?)", batchSerialNo, confNode.getTaskId(), confNode.getTaskId());
        new FlowInstNodeDao(conn).insertInst(newNode(confNode, TaskStateEnum.TASK_STATE_WTRUN.getCode()));
        exec("update flow_inst_master set batch_state=?, remark=null where batch_serial_no=?", BatchRunStateEnum.BATCH_STATE_RUNNING.getCode(), batchSerialNo);
        // Always true, so every action that ends in waitRun makes run start the process.
        return true;
    }

    /** 处于给定状态的节点重新运行 */
    protected boolean restart(String state) throws SQLException {
        // Maps the found instance back to its configuration node for waitRun; findNode throws when
        // no node has the state.
        return waitRun(new FlowConfNodeDao(conn).queryWithKeys(findNode(state).getTaskId()));
    }

    /** 本流程实例中处于给定状态之一的节点; 产品组件内的节点换作其所属的流程节点 */
    protected FlowInstNode findNode(String... states) throws SQLException {
        for (String state : states) {
            // States are tried in argument order and the first state with any match wins; within a
            // state only the first row by the other column is used.
            try (PreparedStatement ps = conn.prepareStatement("select * from flow_inst_node where batch_serial_no=? and task_run_state=? order by other")) {
                ps.setString(1, batchSerialNo);
                ps.setString(2, state);
                ResultSet rs = ps.executeQuery();
                if (rs.next()) {
                    FlowInstNode node = POJOUtils.generatePOJO(rs, FlowInstNode.class);
                    // A row with other set sits inside a component of a flow node; its taskId
                    // becomes that owning node's id, e.g. task_id "C1" with other "T2" yields
                    // "T2".
                    node.setTaskId(StringUtils.defaultIfBlank(node.getOther(), node.getTaskId()));
                    return node;
                }
            }
        }
        throw new IllegalStateException("流程实例[" + batchSerialNo + "]没有可处理的节点");
    }

    /**
     * Builds an unsaved instance row for a configuration node: the stage id is the plugin id, the
     * stage name repeats the task name, the batch order is fixed at 1 and the start time is now.
     */
    protected FlowInstNode newNode(FlowConfNode confNode, String state) {
        FlowInstNode node = new FlowInstNode();
        node.setBatchSerialNo(batchSerialNo);
        node.setBatchId(batchId);
        node.setBatchOrder(1);
        node.setBatchDate(CurrentDateUtil.getTodayDate());
        node.setTaskId(confNode.getTaskId());
        node.setTaskName(confNode.getTaskName());
        node.setStageId(confNode.getPluginId());
        node.setStageName(confNode.getTaskName());
        node.setTaskRunState(state);
        node.setStartTime(CurrentDateUtil.getTodayDateEx2());
        return node;
    }

    /**
     * Sets the final state, the end time and the remark; a null remark clears any earlier one.
     */
    protected void endBatch(String state, String remark) throws SQLException {
        exec("update flow_inst_master set batch_state=?, end_time=?, remark=? where batch_serial_no=?", state,
                CurrentDateUtil.getTodayDateEx2(), remark, batchSerialNo);
    }

    /**
     * Binds args by position starting at 1 and returns the updated row count, which suspend checks
     * for zero.
     */
    protected int exec(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                ps.setObject(i + 1, args[i]);
            }
            return ps.executeUpdate();
        }
    }

    /**
     * Builds an INSERT with one placeholder per column/value pair from the bean, then binds the
     * values in the same order.
     */
    private void insert(String table, Object bean) throws SQLException {
        List<Object[]> vals = POJOUtils.getPOJOValues(bean);
        String sql = new ProxySQL() {
            {
                INSERT_INTO(table);
                for (Object[] val : vals) {
                    VALUES(val[0].toString(), "?");
                }
            }
        }.toString();
        exec(sql, vals.stream().map(v -> v[1]).toArray());
    }
}
