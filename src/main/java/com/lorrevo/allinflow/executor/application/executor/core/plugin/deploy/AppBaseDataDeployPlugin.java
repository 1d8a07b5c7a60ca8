/*
 * Deployment step for an app's base data that loads the app by the batch serial number and only
 * logs a start message in execute, always returning true. doReadConfigureFromDB must run first,
 * since execute reads the app it stores.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy;

import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

public class AppBaseDataDeployPlugin extends AbstractPlugin {

    private PaasAppsInfo appInfo = null;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = this.context.getSzBatchSn();

        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);

        // The app is fetched directly by batch serial number, without loading the batch instance
        // first.
        appInfo = paasAppsInfoDao.queryByBatchSerialNo(batchSerialNo);

        return true;
    }

    @Override
    public boolean execute() {
        // Needs appInfo set by doReadConfigureFromDB; if no app matched, reading its id throws a
        // NullPointerException.
        logger.info(String.format("执行部署应用[%s]基础数据插件开始...", appInfo.getAppId()));
        return true;
    }

    private void deal(List<String> tableNames) throws SQLException {
    }

}
