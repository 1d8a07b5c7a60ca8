/*
 * Reads the flow instance for the current batch serial number and its extension parameters, then
 * on execution logs the variable pool and stores a fixed text under "outParam1". The configuration
 * hook and execute share only inherited state, and execute leaves the loaded fields unread.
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
 * 支用信息保存
 */
@Service
public class ApplyInfo extends AbstractPlugin<BatchRunProcess> {

    public static Logger logger = LoggerFactory.getLogger(ApplyInfo.class);

    /**
     * Set from the serial-number lookup in doReadConfigureFromDB; null before that.
     */
    protected FlowInstMaster batchInst = null;

    protected Map<String, Object> extParam;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        // The serial number comes from the inherited context; the DAO works on the supplied
        // connection, which stays open.
        String batchSerialNo = this.context.getSzBatchSn();
        FlowInstMasterDao flowInstMasterDao = new FlowInstMasterDao(conn);
        this.batchInst = flowInstMasterDao.queryByBatchSerialNo(batchSerialNo);
        // Extension parameters are derived from the record found above.
        this.extParam = flowInstMasterDao.getExtParam(this.batchInst);
        // True is returned whenever no exception escapes, whether or not a record was found.
        return true;
    }

    @Override
    public ExecutorResult execute(BaseContext params) {
        // The cast is needed to reach getVariablePool, whose whole content is logged.
        Map<String,Object> variablePool =  this.batchRunProcess.getVariablePool();
        logger.info("进入支用信息保存组件开始执行业务逻辑,接收参数为:" + variablePool);

        //组件业务逻辑
        this.batchRunProcess.setVariable("outParam1", "支用信息保存件出参");
        // Returns null; the variable set above is the only effect seen by later steps.
        return null;
    }
}
