/*
 * Plugin that loads the batch instance record for the context's batch serial number when its
 * configuration is read. On execution it opens its own plugin connection and queries by that same
 * serial number again. Any exception during execution is logged and turned into a false return,
 * and the connection is released in the finally block.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deliver;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * @description:应用运维日志插件
 **/
public class APPOpsLogUpdatePlugin extends AbstractPlugin {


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
            BatInstBatchDao batInstBatchDao = new BatInstBatchDao(conn);
            batInstBatchDao.queryWithBatchSerialNo(context.getSzBatchSn());
        } catch (Exception e) {
            logger.error("更新平台运维日志失败", e);
            flag = false;
        } finally {
            // The null check covers the case where getPluginConnection threw before conn was
            // assigned, so the finally block has nothing to close.
            if (conn != null) {
                closePluginConnection(conn);
            }
        }
        return flag;
    }
}
