/*
 * Loads the batch's flow instance and extension parameters by serial number, then on execution
 * logs the shared variable pool and places a fixed text under "outParam4". execute ignores the
 * loaded fields; both hooks rely only on the inherited context and batchRunProcess.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.approve;

import com.lorrevo.allinflow.executor.application.executor.core.batch.BaseContext;
import com.lorrevo.allinflow.executor.application.executor.core.batch.BatchRunProcess;
import com.lorrevo.allinflow.executor.application.executor.core.batch.ExecutorResult;
import com.lorrevo.allinflow.executor.application.executor.core.dao.FlowInstMasterDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowInstMaster;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 支用风控理组件
 */
@Service
public class ApplyRiskManage extends AbstractPlugin<BatchRunProcess> {

    public static Logger logger = LoggerFactory.getLogger(ApplyRiskManage.class);

    /**
     * Filled by the serial-number lookup in doReadConfigureFromDB; null beforehand.
     */
    protected FlowInstMaster batchInst = null;

    protected Map<String, Object> extParam;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        // The serial number is read from the context, and the DAO borrows the given connection
        // without closing it.
        String batchSerialNo = this.context.getSzBatchSn();
        FlowInstMasterDao flowInstMasterDao = new FlowInstMasterDao(conn);
        this.batchInst = flowInstMasterDao.queryByBatchSerialNo(batchSerialNo);
        // Extension parameters come from the instance record just fetched.
        this.extParam = flowInstMasterDao.getExtParam(this.batchInst);
        // Succeeds on any non-throwing path, including when nothing matched.
        return true;
    }

    @Override
    public ExecutorResult execute(BaseContext params) {
        // The cast is what makes getVariablePool reachable; the full map is logged.
        Map<String,Object> variablePool =  this.batchRunProcess.getVariablePool();
        logger.info("进入支用风控理组件开始执行业务逻辑,接收参数为:" + variablePool);

        //组件业务逻辑
        this.batchRunProcess.setVariable("outParam4", "支用风控组件出参");
        // No result object; the "outParam4" variable is the visible output.
        return null;
    }
}
