/*
 * Product template plugin whose execute opens a product component inside a running batch. It finds
 * the component's start node, records it as an already successful instance node, and records the
 * node after it as waiting to run. It then hands that second node to the BatchRunProcess through
 * doFinishPrdCpnBaseTask. Both rows are written through FlowInstNodeDao on a connection taken from
 * getPluginConnection and released in finally, and doReadConfigureFromDB reads nothing and returns
 * true.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.common;

import com.lorrevo.allinflow.cpn.types.TaskStateEnum;
import com.lorrevo.allinflow.executor.application.executor.core.batch.BaseContext;
import com.lorrevo.allinflow.executor.application.executor.core.batch.BatchRunProcess;
import com.lorrevo.allinflow.executor.application.executor.core.batch.ExecutorResult;
import com.lorrevo.allinflow.executor.application.executor.core.dao.CpnConfMasterDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.CpnConfNodeDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.FlowInstNodeDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.CpnConfNode;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowInstNode;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.util.date.CurrentDateUtil;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

import org.springframework.stereotype.Service;

/**
 * 产品基础模板组件
 */
@Service
public class PrdCpnPubPlugin extends AbstractPlugin<BatchRunProcess>  {

	@Override
	protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
		return true;
	}

	@Override
	public ExecutorResult execute(BaseContext params) {
		Connection conn = getPluginConnection();
		try {
			// 获取开始节点
			CpnConfNodeDao cpnConfNodeDao = new CpnConfNodeDao(conn);
			// The current flow node's plugin id is passed as the product component id to find that
			// component's start node.
			CpnConfNode startNode = cpnConfNodeDao.queryStartByPrdCpnId(context.getFlowConfNode().getPluginId());

			// 记录开始节点
    		FlowInstNode instNode = new FlowInstNode();
    		instNode.setBatchId(startNode.getBizCpnId());
    		instNode.setBatchOrder(1);
    		instNode.setBatchDate(context.getFlowInstNode().getBatchDate());
    		instNode.setTaskId(startNode.getNodeId());
    		instNode.setTaskName(startNode.getNodeName());
    		instNode.setStageId(startNode.getBaseCpnId());
    		instNode.setStageName(context.getFlowConfNode().getTaskName()+"【开始】");
    	    instNode.setTaskRunState(TaskStateEnum.TASK_STATE_SUCCESS.getCode());
    	    instNode.setBatchSerialNo(context.getFlowInstNode().getBatchSerialNo());
    	    String startTime = CurrentDateUtil.getTodayDateEx2();
    	    // The same timestamp serves as start and end, matching the zero cost, because the
    	    // start node is recorded as already finished.
    	    instNode.setStartTime(startTime);
    	    instNode.setEndTime(startTime);
    	    instNode.setOther(context.getFlowInstNode().getTaskId());
    	    instNode.setCostTime(BigDecimal.ZERO);
    	    
    	    FlowInstNodeDao instTaskDao = new FlowInstNodeDao(conn);
    	    int n = instTaskDao.insertInst(instNode);
    	    // A non-positive insert count aborts the run before the next node is written.
    	    if (n <= 0) throw new RuntimeException("创建产品组件开始节点异常");
			
    	    // 记录开始节点的下一个节点
    	    CpnConfNode startNextNode = cpnConfNodeDao.queryWithKeys(startNode.getNextNodeId());
    	    // The same FlowInstNode object is reused, so batch id, order, date, serial number,
    	    // start time, other and cost carry over from the start row; only task, stage, end time
    	    // and state are overwritten.
    	    instNode.setTaskId(startNextNode.getNodeId());
    	    instNode.setTaskName(startNextNode.getNodeName());
    	    instNode.setStageId(startNextNode.getBaseCpnId());
    	    CpnConfMasterDao cpnConfMasterDao = new CpnConfMasterDao(conn);
    	    CpnConfMaster confMaster = cpnConfMasterDao.queryWithKeys(startNextNode.getBaseCpnId());
    	    instNode.setStageName(confMaster.getCpnName());
    	    // End time is cleared because this node has not run yet.
    	    instNode.setEndTime(null);
    	    instNode.setTaskRunState(TaskStateEnum.TASK_STATE_WTRUN.getCode());
    	    n = instTaskDao.insertInst(instNode);
    	    if (n <= 0) throw new RuntimeException("创建产品组件开始节点的下一个节点异常");
    	    
    	    // 交由批次进程继续处理下一个节点
			batchRunProcess.doFinishPrdCpnBaseTask(startNextNode, instNode);
		} catch (Exception e) {
			logger.error("产品组件父类执行异常", e);
		} finally {
			closePluginConnection(conn);
		}
		return null;
	}
}
