/*
 * Reads the flow instance and extension parameters for the current batch serial number, and on
 * execution asks the flow engine facade to suspend this flow before logging the variable pool and
 * writing "outParam6". The suspend call is keyed by the batch serial number and batch id from the
 * inherited context, and the loaded fields are not used by execute.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.approve;

import com.lorrevo.framework.beans.core.util.SpringContextUtils;
import com.lorrevo.allinflow.executor.application.executor.core.batch.BaseContext;
import com.lorrevo.allinflow.executor.application.executor.core.batch.BatchRunProcess;
import com.lorrevo.allinflow.executor.application.executor.core.batch.ExecutorResult;
import com.lorrevo.allinflow.executor.application.executor.core.dao.FlowInstMasterDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowInstMaster;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.facade.BizFlowEngineFacade;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 支用合同状态变更
 */
@Service
public class ContractStatusChange extends AbstractPlugin<BatchRunProcess> {

    public static Logger logger = LoggerFactory.getLogger(ContractStatusChange.class);

    /**
     * Instance record found by serial number in doReadConfigureFromDB, null until then.
     */
    protected FlowInstMaster batchInst = null;

    protected Map<String, Object> extParam;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        // Lookup key is the context's batch serial number; the connection belongs to the caller
        // and is left open.
        String batchSerialNo = this.context.getSzBatchSn();
        FlowInstMasterDao flowInstMasterDao = new FlowInstMasterDao(conn);
        this.batchInst = flowInstMasterDao.queryByBatchSerialNo(batchSerialNo);
        this.extParam = flowInstMasterDao.getExtParam(this.batchInst);
        // True is returned on any path that does not throw, even with no match.
        return true;
    }

    @Override
    public ExecutorResult execute(BaseContext params) {
        // Both identifiers come from the shared context, so they name the batch currently being
        // run.
        String batchId = this.context.getSzBatchId();
        String batchSerialNo = this.context.getSzBatchSn();
        Map<String,Object> param = new HashMap<>();
        // The facade is pulled from the container on each call through BeanUtil rather than
        // injected.
        BizFlowEngineFacade bizFlowEngineFacade = SpringContextUtils.getBean(BizFlowEngineFacade.class);
        // Suspends the flow with the fixed literal "dev" and an empty parameter map; the log and
        // variable write below still run once this returns.
        bizFlowEngineFacade.suspendFlow(batchSerialNo,batchId,"dev",param);
        Map<String,Object> variablePool =  this.batchRunProcess.getVariablePool();
        logger.info("进入支用合同状态变更开始执行业务逻辑,接收参数为:" + variablePool);

        //组件业务逻辑
        this.batchRunProcess.setVariable("outParam6", "支用合同状态变更出参");
        // Returns null; after the suspend, the only further output is "outParam6".
        return null;
    }
}
