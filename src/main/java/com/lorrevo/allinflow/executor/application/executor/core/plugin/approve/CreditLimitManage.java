/*
 * Looks up the flow instance and its extension parameters by the batch serial number, then on
 * execution logs the variable pool and stores a fixed text under "outParam1". It also reads the
 * context's variable map after the write. execute does not use the loaded fields; the hooks share
 * only inherited state.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.approve;

import com.lorrevo.allinflow.executor.application.executor.core.util.vo.VariableValue;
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
 * 支用额度管理组件
 */
@Service
public class CreditLimitManage extends AbstractPlugin<BatchRunProcess> {

    public static Logger logger = LoggerFactory.getLogger(CreditLimitManage.class);

    /**
     * Set by the serial-number lookup in doReadConfigureFromDB; null until then.
     */
    protected FlowInstMaster batchInst = null;

    protected Map<String, Object> extParam;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        // The key comes from the context; the DAO runs on the given connection and leaves it open.
        String batchSerialNo = this.context.getSzBatchSn();
        FlowInstMasterDao flowInstMasterDao = new FlowInstMasterDao(conn);
        this.batchInst = flowInstMasterDao.queryByBatchSerialNo(batchSerialNo);
        // Extension parameters are derived from whichever record the serial number matched.
        this.extParam = flowInstMasterDao.getExtParam(this.batchInst);
        // Returns true on every path that does not throw, including no match.
        return true;
    }

    @Override
    public ExecutorResult execute(BaseContext params) {
        // The cast gives access to getVariablePool, which is logged in full.
        Map<String,Object> variablePool =  this.batchRunProcess.getVariablePool();
        logger.info("进入支用额度管理组件开始执行业务逻辑,接收参数为:" + variablePool);

        //组件业务逻辑
        this.batchRunProcess.setVariable("outParam1", "支用额度管理组件出参");
        VariableValue vv = context.getVv();
        // Null is returned; the "outParam1" variable is what later steps can read.
        return null;
    }
}
