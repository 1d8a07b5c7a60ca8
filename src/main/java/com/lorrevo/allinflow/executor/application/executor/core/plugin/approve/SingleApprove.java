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
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowInstMaster;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.NWfInstance;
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
 * 单人审批组件
 */
@Service
public class SingleApprove extends AbstractPlugin<AprRunProcess> {

    /**
     * Set only by doReadConfigureFromDB, so its value reflects the most recent configuration load
     * on this instance.
     */
    protected FlowInstMaster batchInst = null;

    protected Map<String, Object> extParam;

    protected NWfOrsingConfigDto nWfOrsingConfigDto;

    @Autowired
    protected FlowInstTodoForApproveService flowInstTodoForApproveService;

    @Autowired
    protected NWfOrsingConfigService nWfOrsingConfigService;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        //查询主表信息
        try {
            String batchSerialNo = this.context.getSzBatchSn();
            FlowInstMasterDao flowInstMasterDao = new FlowInstMasterDao(conn);
            this.batchInst = flowInstMasterDao.queryByBatchSerialNo(batchSerialNo);
            //查询定制参数
            this.extParam = flowInstMasterDao.getExtParam(batchInst);

            nWfOrsingConfigDto = new NWfOrsingConfigDto();
            nWfOrsingConfigDto.setBatchId(batchInst.getBatchId());
            nWfOrsingConfigDto.setNodeId(this.context.getFlowConfNode().getTaskId());
            // The node's approval configuration (users, type, page) is read when one exists.
            NWfOrsingConfigDto config = nWfOrsingConfigService.queryByPk(nWfOrsingConfigDto);
            if (config != null) {
                nWfOrsingConfigDto = config;
            }
            // The node name is the batch serial number, so each batch gets its own label rather
            // than a fixed node title.
            nWfOrsingConfigDto.setNodeName(batchInst.getBatchSerialNo());

        } catch (Exception e) {
            // Any failure is logged at info level and the method returns false. A missing master
            // record is one such failure, since batchInst.getBatchId() then throws.
            logger.info(e.getMessage(), e);
            return false;
        }
        return true;
    }

    /**
     * Returns true when the records are written or nothing needs writing, and false when an
     * exception is caught.
     */
    public boolean execute() {
        Connection conn = null;
        try {

            conn = TConnPool.getDefaultPool().getConnection();

            VariableValue vv = context.getVv();

            // 节点ID
            String nodeId = context.getSzTaskId() ;
            // 用户ID
            String nodeUser = nWfOrsingConfigDto.getUserId();

            if(StringUtils.isBlank(nodeUser)){
                return true;
            }else{
                String[] nodeUsers = nodeUser.split(",");
            }
            nWfOrsingConfigDto.getNodeName();
            NWfInstance nWfInstance = new NWfInstance();
            nWfInstance.setBatchId(nWfOrsingConfigDto.getBatchId());
            // Produces a 10-character id from 62 letters and digits, giving 62^10 possible values.
            String randomString = generateRandomString(10, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789");
            nWfInstance.setInstanceId(randomString);
            nWfInstance.setNodeId(nWfOrsingConfigDto.getNodeId());
            nWfInstance.setNodeName(nWfOrsingConfigDto.getNodeName());
            nWfInstance.setNodeAdmin("node-admin");
            nWfInstance.setStartTime(CurrentDateUtil.getTodayDateEx2());
            nWfInstance.setSystemId("");
            nWfInstance.setOrgId("");
            nWfInstance.setBizId("");
            nWfInstance.setBizUserId("");
            nWfInstance.setBizUserName("");
            nWfInstance.setUserId(nWfOrsingConfigDto.getUserId());
            nWfInstance.setNodeState("");
            nWfInstance.setNodeParam("");
            nWfInstance.setBizType(nWfOrsingConfigDto.getBizType());
            nWfInstance.setEx(nWfOrsingConfigDto.getEx());
            nWfInstance.setPageUrl(nWfOrsingConfigDto.getPageUrl());

            NWfInstanceDao nWfInstanceDao = new NWfInstanceDao(conn);
            nWfInstanceDao.insertNWfInstance(nWfInstance);

            flowInstTodoForApproveService.insertFlowInstTodo(nWfOrsingConfigDto);

        } catch (Exception e) {
            // Errors are logged and the caller sees false.
            logger.error(e.getMessage(), e);
            return false;
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.error(e.getMessage(), e);
                }
            }
        }
        return true;
    }

    /**
     * Builds exactly length characters, each picked independently and uniformly by
     * SecureRandom.nextInt over allowedChars. For example, length 3 with "AB" can give "BAB". A
     * length of 0 returns an empty string. An empty allowedChars with a positive length makes
     * nextInt throw IllegalArgumentException.
     */
    public static String generateRandomString(int length, String allowedChars) {
        SecureRandom secureRandom = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            int randomIndex = secureRandom.nextInt(allowedChars.length());
            char randomChar = allowedChars.charAt(randomIndex);
            sb.append(randomChar);
        }
        return sb.toString();
    }

    @Override
    public ExecutorResult execute(BaseContext params) {
        try {

            // A failure here is logged and ends the node in exception, since no to-do would resume it.
            flowInstTodoForApproveService.insertFlowInstTodo(nWfOrsingConfigDto);

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return ExecutorResult.err(null, e.getMessage());
        }

        return ExecutorResult.of(CpnExecutorResult.HANG_UP, FlowInstRunState.HANG_UP, null, "组件执行成功");
    }
}
