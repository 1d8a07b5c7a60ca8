/*
 * Static shortcuts that read flow configuration and flow instance master rows through the DAOs, on
 * a connection the caller supplies and keeps ownership of.
 */
package com.lorrevo.allinflow.executor.application.executor.core.batch;

import com.lorrevo.allinflow.executor.application.executor.core.dao.FlowConfMasterDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.FlowInstMasterDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowConfMaster;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.FlowInstMaster;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * 流程配置与实例的读取
 */
public class BatchDataUtil {

    public static FlowConfMaster getFlowConfMaster(Connection conn, String batchId) throws SQLException {
        return new FlowConfMasterDao(conn).queryWithKeys(batchId);
    }

    /**
     * Looks the instance up by serial number, whereas getFlowInstMaster uses the DAO's key lookup
     * with a batch id; startFirst uses this lookup to tell whether an instance already exists.
     */
    public static FlowInstMaster getFlowInstMasterByBatchSerialNo(Connection conn, String batchSerialNo) throws SQLException {
        return new FlowInstMasterDao(conn).queryByBatchSerialNo(batchSerialNo);
    }

    public static FlowInstMaster getFlowInstMaster(Connection conn, String batchId) throws SQLException {
        return new FlowInstMasterDao(conn).queryWithKeys(batchId);
    }
}
