/*
 * Fetches the flow instance for this batch's serial number plus its extension parameters, and when
 * executed logs the variable pool and writes a fixed text under "outParam1". Nothing that is
 * loaded is read by execute; the hooks meet only through the inherited context and
 * batchRunProcess.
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
 * 放款前落实条件校验
 */
@Service
public class ApplyLoan extends AbstractPlugin<BatchRunProcess> {

    public static Logger logger = LoggerFactory.getLogger(ApplyLoan.class);

    /**
     * Instance record for the running batch, null until doReadConfigureFromDB looks it up.
     */
    protected FlowInstMaster batchInst = null;

    protected Map<String, Object> extParam;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        // The key is the batch serial number from the context; the DAO uses the caller's
        // connection and does not close it.
        String batchSerialNo = this.context.getSzBatchSn();
        FlowInstMasterDao flowInstMasterDao = new FlowInstMasterDao(conn);
        this.batchInst = flowInstMasterDao.queryByBatchSerialNo(batchSerialNo);
        // extParam depends on the record above, so it follows whichever instance matched.
        this.extParam = flowInstMasterDao.getExtParam(this.batchInst);
        // True is reported even when the lookup found nothing, as long as nothing was thrown.
        return true;
    }

    @Override
    public ExecutorResult execute(BaseContext params) {
        // Casting to BatchRunProcess exposes getVariablePool, logged as a whole.
        Map<String,Object> variablePool =  this.batchRunProcess.getVariablePool();
        logger.info("进入放款前落实条件校验组件开始执行业务逻辑,接收参数为:" + variablePool);

        //组件业务逻辑
        this.batchRunProcess.setVariable("outParam1", "放款前落实条件校验组件出参");
        // Null result; later components see only the "outParam1" value.
        return null;
    }
}
