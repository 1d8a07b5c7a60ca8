/*
 * Builds one application with Maven as a batch step. doReadConfigureFromDB looks up the
 * application record for the context's batch serial number and keeps it in a field. execute then
 * runs mvn clean install in the project directory named after that record's app code and returns
 * the runner's result, so the read hook has to run before execute.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.apps;

import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy.MavenRunner;
import com.lorrevo.framework.beans.core.util.PropertiesUtil;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * 进行Maven构建
 **/
public class AppMavenBuildPlugin extends AbstractPlugin {

    private PaasAppsInfo appInfo = null;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {
        String batchSerialNo = context.getSzBatchSn();
        PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        appInfo = paasAppsInfoDao.queryByBatchSerialNo(batchSerialNo);
        return true;
    }

    @Override
    public boolean execute() {
        logger.info("调用Maven编译插件，编译应用：" + appInfo.getAppCode());
        // No separator is added between PROJECT_PATH and the app code, so the directory is right
        // only when PROJECT_PATH already ends with one.
        MavenRunner mavenRunner = new MavenRunner("mvn clean install", SdEnvUtil.PROJECT_PATH + appInfo.getAppCode(), logger);
        mavenRunner.setMavenHome(SdEnvUtil.MAVEN_PATH);
        mavenRunner.setJavaHome(PropertiesUtil.getPropertyByKey("application", "tdp.maven.java.home.path"));
        mavenRunner.setSetting(PropertiesUtil.getPropertyByKey("application", "tdp.maven.settings.path"));
        return mavenRunner.run();
    }
}
