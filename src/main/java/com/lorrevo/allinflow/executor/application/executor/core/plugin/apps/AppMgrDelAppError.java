/*
 * Deletes all error-code mappings of one application as a batch step. The configure hook loads the
 * batch instance record for the context's batch serial number. execute opens a plugin connection,
 * deletes the mappings for that record's app id, logs the row count and releases the connection in
 * finally.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.apps;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.SrvErrorMappingDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * 删除应用错误码
 **/
public class AppMgrDelAppError extends AbstractPlugin {

    /**
     * Set by doReadConfigureFromDB; execute reads its app id, so the configure step must have run
     * first.
     */
    private BatInstBatch devLog;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = context.getSzBatchSn();
        BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
        devLog = batInstBatchDao.queryByBatchSerialNo(batchSerialNo);
        return true;
    }

    @Override
    public boolean execute() {
        boolean flag = true;
        Connection conn = null;
        try {
            conn = getPluginConnection();
            SrvErrorMappingDao srvErrorMappingDao = new SrvErrorMappingDao(conn);
            int count = srvErrorMappingDao.deleteByAppId(devLog.getAppId());
            logger.info("删除应用错误码 " + count);
        } catch (Exception e) {
            // Any exception, including one from a null record, is logged and reported as a false
            // result rather than thrown.
            logger.error("删除应用错误码 失败",e);
            flag = false;
        } finally {
            if (null != conn) {
                closePluginConnection(conn);
            }
        }
        return flag;
    }

}
