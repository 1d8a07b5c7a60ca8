/*
 * Approval variant of the business flow engine. It reuses the parent's handling of run and
 * continue, treats the hung-up node as the one awaiting approval, and adds rollBack, return and
 * abort. Resume marks the hung-up node successful and moves on to its configured next node.
 * RollBack and return pick an earlier configured node, delete the node instances between it and
 * the current node, and queue it to run again. Whenever handle returns true, the inherited run
 * method calls startProcess, which here starts AprRunProcess.
 */
package com.lorrevo.allinflow.executor.application.executor.core.batch;

import com.lorrevo.allinflow.console.types.BatchRunStateEnum;
import com.lorrevo.allinflow.cpn.types.TaskStateEnum;
import com.lorrevo.allinflow.executor.application.executor.core.dao.FlowConfNodeDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowConfMaster;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowConfNode;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowInstNode;

import java.sql.SQLException;
import java.util.Map;

/**
 * 审批流程引擎: run 新建实例, continue 重跑异常节点, resume 挂起(待审批)节点通过后继续,
 * rollBack 退到上一节点, return 退回第一个节点, abort 拒绝并结束; 运行交给 AprRunProcess
 */
public class AprFlowEngineApplication extends BizFlowEngineApplication {

    public AprFlowEngineApplication(String batchSerialNo, String action, String batchId, String envId, Map<String, Object> param) {
        super(batchSerialNo, action, batchId, envId, param);
    }

    @Override
    protected boolean handle(FlowConfMaster conf) throws SQLException {
        String refuse = TaskStateEnum.TASK_STATE_REFUSE.getCode();
        switch (action) {
            case "run":
            case "continue":
                return super.handle(conf);
            case "resume":
                // Unlike the parent's resume, which reruns the hung-up node, approval resume
                // counts it as passed and continues with the node after it.
                return next(findNode(TaskStateEnum.TASK_STATE_HANG_UP.getCode()), TaskStateEnum.TASK_STATE_SUCCESS.getCode());
            case "rollBack":
            case "return":
                FlowInstNode cur = findNode(TaskStateEnum.TASK_STATE_HANG_UP.getCode());
                FlowConfNodeDao dao = new FlowConfNodeDao(conn);
                // rollBack targets the configured predecessor of the current node; return targets
                // the node right after the start node, that is, the first real node.
                FlowConfNode target = "rollBack".equals(action) ? dao.queryWithKeys(dao.queryWithKeys(cur.getTaskId()).getPreviousTaskId())
                        : dao.queryWithKeys(dao.queryStartByBatchId(batchId).getNextTaskId());
                // A null target or the start node itself means there is nothing earlier to go back
                // to, e.g. rollBack while the first node is the one hung up.
                if (target == null || "start".equals(target.getPluginId())) {
                    throw new IllegalStateException("当前节点之前没有可退回的节点:" + cur.getTaskId());
                }
                // 退回目标之后直至当前节点的实例删除, 流程再次经过时重建
                for (String id = target.getNextTaskId(); id != null; id = cur.getTaskId().equals(id) ? null : dao.queryWithKeys(id).getNextTaskId()) {
                    // The walk starts at the target's successor and follows nextTaskId; once the
                    // current node's id has been deleted, id becomes null and the loop stops. The
                    // target itself is rebuilt by waitRun.
                    exec("delete from flow_inst_node where batch_serial_no=? and task_id=?", batchSerialNo, id);
                }
                return waitRun(target);
            case "abort":
                // Every node still in one of these states is marked refused, then the instance
                // ends with the refused batch state; returning false keeps run from starting a
                // process.
                exec("update flow_inst_node set task_run_state=? where batch_serial_no=? and task_run_state in ('1','3','4')", refuse, batchSerialNo);
                endBatch(BatchRunStateEnum.BATCH_STATE_REFUSE.getCode(), "流程已中止");
                return false;
            default:
                throw new IllegalArgumentException("不支持的审批流程动作:" + action);
        }
    }

    @Override
    protected void startProcess(FlowConfMaster conf) {
        // Starts the approval run process in place of the parent's BatchRunProcess.
        new AprRunProcess(batchSerialNo, conf).start();
    }
}
