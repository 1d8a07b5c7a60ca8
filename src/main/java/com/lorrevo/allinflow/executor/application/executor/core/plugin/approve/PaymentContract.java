/*
 * Gives a flow plugin two steps: a configuration step and an execution step. The configuration
 * step finds the flow-instance master record for the current batch serial number and stores it
 * with that record's extension parameters. The execution step logs the run process's variable pool
 * and writes a fixed text under "outParam5" through the same run process. The execution step does
 * not read the two fields filled during configuration.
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
 * 支用合同借据登记组件
 */
@Service
public class PaymentContract extends AbstractPlugin<BatchRunProcess> {

    /**
     * Public and static, so every instance and any outside caller share this one logger.
     */
    public static Logger logger = LoggerFactory.getLogger(PaymentContract.class);

    protected FlowInstMaster batchInst = null;
    protected Map<String, Object> extParam;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        //查询主表信息
        String batchSerialNo = this.context.getSzBatchSn();
        // The DAO works on the caller's connection, and this method never closes it, so the caller
        // keeps ownership.
        FlowInstMasterDao flowInstMasterDao = new FlowInstMasterDao(conn);
        this.batchInst = flowInstMasterDao.queryByBatchSerialNo(batchSerialNo);
        //查询定制参数
        this.extParam = flowInstMasterDao.getExtParam(batchInst);
        // Returns true whenever both lookups finish without throwing; a SQLException from them
        // reaches the caller instead.
        return true;
    }

    @Override
    public ExecutorResult execute(BaseContext params) {

        //从对象池获取参数
        Map<String, Object> var = batchRunProcess.getVariablePool();

        logger.info("进入支用合同借据登记组件开始执行业务逻辑,接收参数为:" + var);
        //设置输出参数
        batchRunProcess.setVariable("outParam5", "支用合同借据登记组件出参");

        return null;
    }
}
