/*
 * Removes an application's catalog records, its application record and its collection datasources
 * and tasks as a batch step. The configure hook loads the batch instance record for the context's
 * batch serial number. execute builds three DAOs on one plugin connection, runs the four deletes
 * by that record's app id in a fixed order and releases the connection in finally. A failure in
 * any delete skips the later ones and turns the result into false.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.apps;

import com.lorrevo.allinflow.executor.application.executor.core.dao.BatInstBatchDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.SrvModelPackageDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.BatInstBatch;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.common.SSubsDatasourceDao;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * 删除应用目录信息
 **/
public class AppMgrDelAppPackage extends AbstractPlugin {

    /**
     * Set by doReadConfigureFromDB and read four times in execute for its app id.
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
            PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
            SrvModelPackageDao srvModelPackageDao = new SrvModelPackageDao(conn);
            SSubsDatasourceDao sSubsDatasourceDao = new SSubsDatasourceDao(conn);
            //删除应用目录
            int count = srvModelPackageDao.deleteByAppId(devLog.getAppId());
            logger.info("删除应用目录 " + count);
            //删除应用信息
            paasAppsInfoDao.deleteByAppId(devLog.getAppId());
            // Only the package delete logs a row count; this message and the later ones log the
            // app id instead.
            logger.info("删除应用信息 "+devLog.getAppId());
            sSubsDatasourceDao.deleteByAppId(devLog.getAppId());
            logger.info("删除应用采集数据源 "+devLog.getAppId());
            // Collection tasks are deleted through the datasource DAO too, after its datasource
            // rows.
            sSubsDatasourceDao.deleteMetaTaskByAppId(devLog.getAppId());
            logger.info("删除应用采集任务 "+devLog.getAppId());
        } catch (Exception e) {
            logger.error("删除应用目录结构 失败",e);
            flag = false;
        } finally {
            if (null != conn) {
                closePluginConnection(conn);
            }
        }
        return flag;
    }

}
