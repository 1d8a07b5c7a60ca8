/*
 * Batch step with the same shape as the other application deletion plugins. The configure hook
 * loads the batch instance record for the context's batch serial number. execute opens a plugin
 * connection, reads that record's app id and always releases the connection in finally, returning
 * false if any step throws. deleteByAppId holds the per-table delete for service model data.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.apps;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.SrvModelInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.util.db.ProxySQL;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 删除领域服务
 **/
public class AppMgrDelAppIsrv extends AbstractPlugin {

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
            SrvModelInfoDao srvModelInfoDao = new SrvModelInfoDao(conn);
            String appId = devLog.getAppId();
        } catch (Exception e) {
            logger.error("删除应用领域服务 失败",e);
            flag = false;
        } finally {
            if (null != conn) {
                closePluginConnection(conn);
            }
        }
        return flag;
    }

    /**
     * Deletes rows of tableName whose srv_model_id belongs to a service model with the given
     * catalog and app id, and returns the affected row count from executeUpdate.
     */
    private int deleteByAppId(String tableName, String appId, String srvModelCatalog, Connection conn) {
        List param = new ArrayList();
        String sql = new ProxySQL() {
            {
                // The table name goes into the SQL text rather than a placeholder, because JDBC
                // placeholders can stand only for values.
                DELETE_FROM(tableName);
                WHERE("srv_model_id in ( select srv_model_id from `allinrdm_db`.srv_model_info where srv_model_catalog = ? AND app_id = ?)");
                // Parameters are added in placeholder order: the catalog binds to the first ?, the
                // app id to the second.
                param.add(srvModelCatalog);
                param.add(appId);
            }
        }.toString();
        PreparedStatement ps = null;
        ResultSet rs = null;
        int re = 0;
        try {
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < param.size(); i++) {
                ps.setObject(i + 1, param.get(i));
            }
            re = ps.executeUpdate();
        } catch (Exception e) {
            // Any SQL failure is rethrown unchecked with the cause attached.
            throw new RuntimeException("deleteByAppId is wrong", e);
        } finally {
            if (null != ps) {
                try {
                    ps.close();
                } catch (SQLException e) {
                    logger.error("关闭PreparedStatement失败", e);
                }
            }
        }
        return re;
    }
}
