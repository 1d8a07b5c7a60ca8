/*
 * Loads the flow instance for this batch's serial number and its extension parameters; on
 * execution it logs the shared variable pool and writes a fixed text under "outParam3". The two
 * hooks share only the inherited context and batchRunProcess, and execute ignores the loaded
 * fields.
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
 * 额度支用检查
 */
@Service
public class LimitControl extends AbstractPlugin<BatchRunProcess> {

    public static Logger logger = LoggerFactory.getLogger(LimitControl.class);

    /**
     * Instance record filled in doReadConfigureFromDB by serial number; null until that runs.
     */
    protected FlowInstMaster batchInst = null;

    protected Map<String, Object> extParam;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        // The serial number is taken from the context; the supplied connection is used and not
        // closed.
        String batchSerialNo = this.context.getSzBatchSn();
        FlowInstMasterDao flowInstMasterDao = new FlowInstMasterDao(conn);
        this.batchInst = flowInstMasterDao.queryByBatchSerialNo(batchSerialNo);
        // extParam follows from the record found above.
        this.extParam = flowInstMasterDao.getExtParam(this.batchInst);
        // Success is reported whenever no exception escapes, found or not.
        return true;
    }

    @Override
    public ExecutorResult execute(BaseContext params) {
        // The cast is required for getVariablePool; the map is logged whole.
        Map<String,Object> variablePool =  this.batchRunProcess.getVariablePool();
        logger.info("进入额度支用检查组件开始执行业务逻辑,接收参数为:" + variablePool);

        //组件业务逻辑
        this.batchRunProcess.setVariable("outParam3", "额度支用检查组件出参");
        // No ExecutorResult; the output is the "outParam3" variable alone.
        return null;
    }
}
