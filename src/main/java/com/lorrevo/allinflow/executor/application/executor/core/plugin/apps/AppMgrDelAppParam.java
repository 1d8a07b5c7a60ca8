/*
 * Clears an application's build settings as a batch step. The configure hook loads the batch
 * instance record for the context's batch serial number. execute creates four DAOs on one plugin
 * connection and, by that record's app id, deletes its build parameters, property settings,
 * database init scripts, actions and deployment units, logging each row count. The connection is
 * released in finally, and any exception stops the remaining deletes and yields false.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.apps;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsActionDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsPropertiesDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsSqlDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * 删除应用构建参数
 **/
public class AppMgrDelAppParam extends AbstractPlugin {

    /**
     * Loaded by doReadConfigureFromDB; every delete in execute uses its app id.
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
            // All four DAOs wrap the same connection, so their deletes run on one session.
            PaasAppsParamDao paasAppsParamDao = new PaasAppsParamDao(conn);
            PaasAppsPropertiesDao paasAppsPropertiesDao = new PaasAppsPropertiesDao(conn);
            PaasAppsSqlDao paasAppsSqlDao = new PaasAppsSqlDao(conn);
            PaasAppsActionDao paasAppsActionDao = new PaasAppsActionDao(conn);

            //删除应用参数
            int count = paasAppsParamDao.deleteByAppId(devLog.getAppId());
            logger.info("删除应用构建参数 " + count);
            // count is reused for each step; only the value logged right after each call matters.
            count = paasAppsPropertiesDao.deleteByAppId(devLog.getAppId());
            logger.info("删除应用配置文件配置 " + count);
            count = paasAppsSqlDao.deleteByAppId(devLog.getAppId());
            logger.info("删除应用数据库初始化脚本 " + count);
            count = paasAppsActionDao.deleteByAppId(devLog.getAppId());
            logger.info("删除应用操作 " + count);
            // The action DAO performs two separate deletes, actions first and deployment units
            // second.
            count = paasAppsActionDao.deleteDuByAppId(devLog.getAppId());
            logger.info("删除应用部署单元 " + count);
        } catch (Exception e) {
            logger.error("删除应用构建参数 失败",e);
            flag = false;
        } finally {
            if (null != conn) {
                closePluginConnection(conn);
            }
        }
        return flag;
    }

}
