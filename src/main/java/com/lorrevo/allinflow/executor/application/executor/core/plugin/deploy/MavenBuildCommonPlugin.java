/*
 * Prepares and runs a Maven build for the batch's application by delegating to MavenRunner.
 * doReadConfigureFromDB loads the application record and fills a MavenConf from the "application"
 * properties and the context variables "local.path" and "maven.param". execute passes that
 * configuration to a MavenRunner and returns its result.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.deploy;

import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasAppsInfoDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.PaasEnvParamDao;
import com.lorrevo.allinflow.executor.application.executor.core.dao.domain.PaasAppsInfo;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.AbstractPlugin;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.apps.SdEnvUtil;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.devops.maven.MavenConf;
import com.lorrevo.framework.beans.core.util.PropertiesUtil;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * 用于MAVEN编译
 */
public class MavenBuildCommonPlugin extends AbstractPlugin {

    private PaasAppsInfo appInfo = null;
    /**
     * Carries the settings path, project path and Maven parameters from configuration to execute.
     */
    private MavenConf mavenConf = null;

    @Override
    protected boolean doReadConfigureFromDB(Connection conn, String szConfIdentify) throws SQLException {

        final String batchSerialNo = context.getSzBatchSn();
        final PaasAppsInfoDao paasAppsInfoDao = new PaasAppsInfoDao(conn);
        appInfo = paasAppsInfoDao.queryByBatchSerialNo(batchSerialNo);

        new PaasEnvParamDao(conn);

        mavenConf = new MavenConf();
        // Both values come from the "application" property set and are checked for null below.
        mavenConf.setMavenSettings(PropertiesUtil.getPropertyByKey("application", "tdp.maven.settings.path"));
        mavenConf.setMavenHome(PropertiesUtil.getPropertyByKey("application", "tdp.maven.path"));

        String localPath_ = context.getVv().getValue("local.path");
        String local = null;
        // "local.path" picks the base directory: "build" gives BUILD_PATH, "template" gives
        // TEMPLATE_PATH, and any other value gives PROJECT_PATH. For example, "build" with app
        // code "demo" yields BUILD_PATH + separator + "demo".
        if(localPath_.equals("build")) {
            local = SdEnvUtil.BUILD_PATH;
        }else if(localPath_.equals("template")){
            local = SdEnvUtil.TEMPLATE_PATH;
        }else{
            local = SdEnvUtil.PROJECT_PATH;
        }
        String remotePath_ = appInfo.getAppCode();
        mavenConf.setLocalPath(local + File.separator + remotePath_);

        // This string is what MavenRunner splits into goals and -D properties; a blank value makes
        // it build with clean install.
        String mavenParam_ = context.getVv().getValue("maven.param");
        mavenConf.setMavenParam(mavenParam_);

        // A missing Maven home or settings path stores an error message in the context and fails
        // configuration.
        if(mavenConf.getMavenHome() == null || mavenConf.getLocalPath() == null || mavenConf.getMavenSettings() == null) {
            context.setSzLastErrorMsg("未读取到配置标识为：" + szConfIdentify + "的数据MySQL配置!");
            return false;
        }
        return true;
    }

    @Override
    public boolean execute() {
        logger.info("调用Maven编译插件，编译应用: " + mavenConf.getLocalPath());
        final MavenRunner mavenRunner = new MavenRunner(mavenConf.getMavenParam(), mavenConf.getLocalPath(), logger);
        // The Maven home read into mavenConf is only used for the null check; the runner is given
        // SdEnvUtil.MAVEN_PATH instead.
        mavenRunner.setMavenHome(SdEnvUtil.MAVEN_PATH);
        mavenRunner.setJavaHome(PropertiesUtil.getPropertyByKey("application", "tdp.maven.java.home.path"));
        mavenRunner.setSetting(mavenConf.getMavenSettings());
        // True only when the invocation starts and Maven exits with code 0.
        return mavenRunner.run();
    }

}
