/*
 * Loads the flow instance record and its extension parameters for the current batch serial number,
 * then, when run, logs the whole shared variable pool and writes a fixed text under "outParam2"
 * for later components. The two hooks share state only through the inherited context and
 * batchRunProcess, and execute does not read the loaded fields.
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
 * 支用限制检查
 */
@Service
public class ApplyCheck extends AbstractPlugin<BatchRunProcess> {

    public static Logger logger = LoggerFactory.getLogger(ApplyCheck.class);

    /**
     * Flow master record for this batch, looked up in doReadConfigureFromDB; it stays null until
     * that hook has run.
     */
    protected FlowInstMaster batchInst = null;

    protected Map<String, Object> extParam;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        // The lookup key is the batch serial number held in the inherited context, and the DAO
        // reuses the caller's connection without closing it.
        String batchSerialNo = this.context.getSzBatchSn();
        FlowInstMasterDao flowInstMasterDao = new FlowInstMasterDao(conn);
        this.batchInst = flowInstMasterDao.queryByBatchSerialNo(batchSerialNo);
        // extParam is derived from the record just read, so it reflects whatever instance the
        // serial number matched.
        this.extParam = flowInstMasterDao.getExtParam(this.batchInst);
        // Returns true whenever no exception escapes, even if no instance matched the serial
        // number.
        return true;
    }

    @Override
    public ExecutorResult execute(BaseContext params) {
        // The cast reaches getVariablePool; the pool is logged in full.
        Map<String,Object> variablePool =  this.batchRunProcess.getVariablePool();
        logger.info("进入支用限制检查组件开始执行业务逻辑,接收参数为:" + variablePool);

        //组件业务逻辑
        this.batchRunProcess.setVariable("outParam2", "支用限制检查组件出参");
        // No ExecutorResult is built; the only output is the variable written above.
        return null;
    }
}
