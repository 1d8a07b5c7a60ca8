/*
 * Builds a countersign configuration from the batch's flow instance and the current node, then on
 * execution registers a to-do through FlowInstTodoForApproveService and returns HANG_UP, so the
 * flow pauses at this node. A separate no-argument execute writes an NWfInstance row and an
 * NWfNode row linked by a random instance id on a pooled connection, only when the configuration
 * carries user ids, and then registers the to-do as well. doReadConfigureFromDB must run first,
 * because it is the only place nWfOrsingConfigDto is assigned and both execute methods read it.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.approve;

import com.lorrevo.allinflow.executor.application.executor.core.util.vo.VariableValue;
import com.lorrevo.allinflow.deliver.console.facade.FlowInstTodoForApproveService;
import com.lorrevo.allinflow.executor.application.executor.core.batch.AprRunProcess;
import com.lorrevo.allinflow.executor.application.executor.core.batch.BaseContext;
import com.lorrevo.allinflow.executor.application.executor.core.batch.CpnExecutorResult;
import com.lorrevo.allinflow.executor.application.executor.core.batch.ExecutorResult;
import com.lorrevo.allinflow.executor.application.executor.core.batch.FlowInstRunState;
import com.lorrevo.allinflow.executor.application.executor.core.dao.FlowInstMasterDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.NWfInstanceDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.NWfNodeDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowInstMaster;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.NWfInstance;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.NWfNode;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.tinycore.jdbc.dbcp.TConnPool;
import com.lorrevo.allinflow.executor.application.executor.core.util.date.CurrentDateUtil;
import com.lorrevo.allinflow.flow.console.facade.NWfOrsingConfigService;
import com.lorrevo.allinflow.flow.console.facade.dto.NWfOrsingConfigDto;

import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 会签审批处理组件
 */
@Service
public class OrsignApprove extends AbstractPlugin<AprRunProcess> {

    protected FlowInstMaster batchInst = null;

    //扩展参数
    protected Map<String, Object> extParam;

    //会签配置
    protected NWfOrsingConfigDto nWfOrsingConfigDto;


    @Autowired
    protected FlowInstTodoForApproveService flowInstTodoForApproveService;

    @Autowired
    protected NWfOrsingConfigService nWfOrsingConfigService;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        // Any failure, such as batchInst being null when no instance matches, is logged and
        // false is returned.
        try {
            String batchSerialNo = this.context.getSzBatchSn();
            FlowInstMasterDao flowInstMasterDao = new FlowInstMasterDao(conn);
            this.batchInst = flowInstMasterDao.queryByBatchSerialNo(batchSerialNo);
            this.extParam = flowInstMasterDao.getExtParam(this.batchInst);

            //获取会签配置
            nWfOrsingConfigDto=new NWfOrsingConfigDto();
            nWfOrsingConfigDto.setBatchId(this.batchInst.getBatchId());
            nWfOrsingConfigDto.setNodeId(this.context.getFlowConfNode().getTaskId());
            // The node's countersign configuration (users, type, page) is read when one exists.
            NWfOrsingConfigDto config = nWfOrsingConfigService.queryByPk(nWfOrsingConfigDto);
            if (config != null) {
                nWfOrsingConfigDto = config;
            }
            // The batch serial number stands in as node name, and it is later copied into the
            // NWfInstance and NWfNode rows.
            nWfOrsingConfigDto.setNodeName(this.batchInst.getBatchSerialNo());
        } catch (Exception e) {
            logger.error(e.getMessage(),e);
            return false;
        }
        return true;
    }


    /**
     * Not the overridden hook; does nothing unless the DTO's user id string is non-blank, and
     * returns false after a caught exception.
     */
    public  boolean   execute() {
        Connection conn = null;
        try{
            //数据准备,获取连接
            conn = TConnPool.getDefaultPool().getConnection();
            conn.setAutoCommit(false);
            //获取所有变量的Map
            VariableValue vv = context.getVv();

            String nodeId = context.getSzTaskId();
            //  备审会签
            String nodeUser =nWfOrsingConfigDto.getUserId();
            if(!StringUtils.isBlank(nodeUser)){
                String[] users = nodeUser.split(",");
                String nodeName=nWfOrsingConfigDto.getNodeName();
                NWfInstance nWfInstance=new NWfInstance();
                nWfInstance.setBatchId(nWfOrsingConfigDto.getBatchId());
                // Ten characters drawn from 62 letters and digits; the same id ties the instance
                // row to the node row inserted below.
                String instanceId = generateRandomString(10, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789");
                nWfInstance.setInstanceId(instanceId);
                nWfInstance.setNodeId(nWfOrsingConfigDto.getNodeId());
                nWfInstance.setNodeName(nWfOrsingConfigDto.getNodeName());
                nWfInstance.setNodeAdmin("demoadmin");
                nWfInstance.setStartTime(CurrentDateUtil.getTodayDateEx2());
                nWfInstance.setSystemId("");
                nWfInstance.setOrgId("");
                nWfInstance.setBizId("");
                nWfInstance.setBizUserId("");
                nWfInstance.setBizUserName("");
                // The comma-joined user string is stored as it is, not one row per user.
                nWfInstance.setUserId(nWfOrsingConfigDto.getUserId());
                nWfInstance.setNodeState("");
                nWfInstance.setNodeParam("");
                nWfInstance.setBizType(nWfOrsingConfigDto.getBizType());
                nWfInstance.setEx(nWfOrsingConfigDto.getEx());
                nWfInstance.setPageUrl(nWfOrsingConfigDto.getPageUrl());
                NWfInstanceDao   nWfInstanceDao=new NWfInstanceDao(conn);
                 // The instance row is written before the node row, and both DAOs share the pooled
                 // connection obtained above.
                 int num = nWfInstanceDao.insertNWfInstance(nWfInstance);
                 //插入节点信息
                NWfNode nWfNode=new NWfNode();
                nWfNode.setBatchId(nWfOrsingConfigDto.getBatchId());
                nWfNode.setInstanceId(instanceId);
                nWfNode.setNodeId(nWfOrsingConfigDto.getNodeId());
                nWfNode.setNodeName(nWfOrsingConfigDto.getNodeName());
                nWfNode.setNodeState("");
                nWfNode.setStartTime(CurrentDateUtil.getTodayDateEx2());
                nWfNode.setOrgId("");
                nWfNode.setLastNodeId("");
                nWfNode.setLastNodeName("");
                nWfNode.setUserId(nWfOrsingConfigDto.getUserId());
                NWfNodeDao   nWfNodeDao=new NWfNodeDao(conn);
                int num1 = nWfNodeDao.insertNWfNode(nWfNode);

                //插入备审询证表
                int insertNum =  flowInstTodoForApproveService.insertFlowInstTodo(nWfOrsingConfigDto);

            }
            conn.commit();
        }catch (Exception e){
            // Failures, including a null DTO, are printed to standard error and not rethrown.
            e.printStackTrace();
            if (conn != null) {
                try { conn.rollback(); } catch (SQLException ex) { ex.printStackTrace(); }
            }
            return false;
        } finally {
            if (conn != null) {
                try { conn.close(); } catch (SQLException ex) { ex.printStackTrace(); }
            }
        }
        return true;
    }

    /**
     * Picks each of length characters independently from allowedChars with SecureRandom, so
     * repeats can occur; length 3 with "ab" gives a string such as "bab". Length 0 returns an
     * empty string, while an empty allowedChars with a positive length makes nextInt(0) throw
     * IllegalArgumentException.
     */
    public static String generateRandomString(int length, String allowedChars) {
        SecureRandom secureRandom = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);

        for (int i = 0; i < length; i++) {
            sb.append(allowedChars.charAt(secureRandom.nextInt(allowedChars.length())));
        }

        return sb.toString();
    }


    /**
     * Engine entry point: registers the to-do from the DTO prepared in doReadConfigureFromDB; a
     * failure is logged and returned as an exception result.
     */
    @Override
    public ExecutorResult execute(BaseContext params) {
        try{
            //插入备审询证表
            int insertNum =  flowInstTodoForApproveService.insertFlowInstTodo(nWfOrsingConfigDto);
        }catch (Exception e){
            logger.error(e.getMessage(),e);
            return ExecutorResult.err(null, e.getMessage());
        }
        // HANG_UP is used for both the component result and the run state once the to-do is
        // registered, so the flow is suspended here; a failed insert ends the node in exception.
        return ExecutorResult.of(CpnExecutorResult.HANG_UP, FlowInstRunState.HANG_UP,null,"组件执行成功");
    }
}
